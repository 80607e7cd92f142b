/*
 * Holds a policy made of an enabled flag, default limits and an array of overrides, and carries it
 * across a Parcel in SafeParcelable form. Ids 1 to 3 tie each field to its getter, to its slot in
 * writeToParcel and to its parameter in the annotated constructor. A change to one id must
 * therefore be made in all three places. equals and hashCode compare the array by content, so two
 * policies built from separate arrays holding equal overrides are equal and hash alike.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;

/**
 * A throttling policy configuration object. It defines the limits that are to
 * be applied.
 */
@KeepForSdk
@SafeParcelable.Class(creator = "ThrottlingPolicyCreator")
public final class ThrottlingPolicy extends AbstractSafeParcelable {
  public static final Creator<ThrottlingPolicy> CREATOR = new ThrottlingPolicyCreator();

  @SafeParcelable.Field(id = 1, getter = "getEnabled", defaultValue = "false")
  private final boolean enabled;

  /**
   * enabled is final, so this constructor must assign it; false matches the field's declared
   * default.
   */
  private ThrottlingPolicy() {
    this.enabled = false;
  }

  @SafeParcelable.Field(id = 2, getter = "getDefaultLimits")
  private ThrottlingLimits defaultLimits;

  @SafeParcelable.Field(id = 3, getter = "getOverrides")
  private ThrottlingOverride[] overrides;

  /**
   * Builder for returning throttling policies.
   */
  @KeepForSdk
  public static final class Builder {
    private final ThrottlingPolicy instance = new ThrottlingPolicy();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ThrottlingPolicy)) {
      return false;
    }
    ThrottlingPolicy otherObject = (ThrottlingPolicy) other;
    // Arrays.equals compares the overrides element by element, where plain equals would only
    // compare array identity. It also counts two null arrays as equal.
    return (Objects.equal(enabled, otherObject.enabled) &&
        Objects.equal(defaultLimits, otherObject.defaultLimits) &&
        Arrays.equals(overrides, otherObject.overrides));
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode is passed in so the hash follows the same content-based rule as equals.
    return Objects.hashCode(enabled, defaultLimits, Arrays.hashCode(overrides));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int objectHeader = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeBoolean(dest, 1, enabled);
    SafeParcelWriter.writeParcelable(dest, 2, defaultLimits, flags, false);
    SafeParcelWriter.writeTypedArray(dest, 3, overrides, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, objectHeader);
  }

  @SafeParcelable.Constructor
  ThrottlingPolicy(@SafeParcelable.Param(id = 1) boolean enabled,
      @SafeParcelable.Param(id = 2) ThrottlingLimits defaultLimits,
      @SafeParcelable.Param(id = 3) ThrottlingOverride[] overrides) {
    this.enabled = enabled;
    this.defaultLimits = defaultLimits;
    this.overrides = overrides;
  }

}
