package com.google.android.gms.libs.throttling;

import android.util.LongSparseArray;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Tracks a limit on the number in-flight requests that are permitted at a time,
 * under the same key.
 */
@KeepForSdk
public final class InFlightThrottler implements GmsThrottler {
  /**
   * Tracks the acquisition sequence for each key as [acquisition count, latest acquire].
   */
  private final LongSparseArray<long[]> inFlight;

  /**
   * A sequence number to keep the order that requests come in.
   */
  private long sequence;

  /**
   * Number of keys to store before evicting old cache items.
   */
  private final static int CACHE_LIMIT = 2000;

  @KeepForSdk
  InFlightThrottler() {
    this.sequence = 0;
    this.inFlight = new LongSparseArray<long[]>(CACHE_LIMIT);
  }

  @Override
  @KeepForSdk
  public boolean tryAcquire(long key, final ThrottlingLimits limits) {
    int maxInflight = limits.getMaxInflight();
    // A limit of zero or less refuses every request, even for a key with nothing in flight, and
    // leaves the table untouched.
    if (maxInflight <= 0) {
      return false;
    }
    synchronized (inFlight) {
      long[] counter = inFlight.get(key);
      if (counter == null) {
        // Only a new key can trigger eviction, so the table never holds more than CACHE_LIMIT
        // keys.
        if (inFlight.size() >= CACHE_LIMIT) {
          // Find the least recently used entry to remove.
          int deleteIndex = 0;
          // The entry with the smallest sequence number is the one touched least recently, and it
          // is the one removed.
          long deleteIdx = Long.MAX_VALUE;
          int size = inFlight.size();
          for (int i = 0; i < size; i++) {
            long key2 = inFlight.valueAt(i)[1];
            if (key2 < deleteIdx) {
              deleteIdx = key2;
              deleteIndex = i;
            }
          }
          inFlight.removeAt(deleteIndex);
        }
        // The first acquire for a key always succeeds and starts its count at 1.
        inFlight.put(key, new long[] {1, ++sequence});
        return true;
      }

      long inFlight = counter[0];
      // The sequence advances even when the request is refused, so a rejected key still counts as
      // recently used.
      counter[1] = ++sequence;
      if (inFlight >= maxInflight) {
        return false;
      } else {
        counter[0] = inFlight + 1;
        return true;
      }
    }
  }

  @Override
  @KeepForSdk
  public void release(long key) {
    synchronized (inFlight) {
      long[] counter = inFlight.get(key);
      if (counter != null) {
        counter[0]--;  // inFlight should never go below 0.
        // The key is dropped once its count reaches zero, so the next acquire treats it as new.
        if (counter[0] <= 0) {
          inFlight.delete(key);
          return;
        }
        counter[1] = ++sequence;
      }
    }
  }
}
