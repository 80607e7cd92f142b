package com.google.android.gms.libs.throttling;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Interface for a throttler that tracks throttling limits and applies throttling policies.
 */
@KeepForSdk
public interface GmsThrottler {
  /**
   * Attempts to acquire permission to do work under the throttling limit.
   *
   * @param key a key to track throttling limits by
   * @return true if the acquire is successfull, and false otherwise
   */
  @KeepForSdk
  boolean tryAcquire(long key, ThrottlingLimits limits);

  /**
   * Returns a previously acquired permit.
   *
   * @param key a key to track throttling limits by
   */
  @KeepForSdk
  void release(long key);
}
