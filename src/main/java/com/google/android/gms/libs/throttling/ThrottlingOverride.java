/*
 * Pairs a selector with a set of limits, in SafeParcelable form, so the pair can cross a Parcel.
 * Two overrides are equal only when both the selector and the limits are equal. hashCode mixes the
 * same two fields, so equal overrides hash alike. writeToParcel and the annotated constructor both
 * use id 1 for the selector and id 2 for the limits, and these ids must stay in step.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Defines an override for the default throttling policy.
 */
@KeepForSdk
@SafeParcelable.Class(creator = "ThrottlingOverrideCreator")
public final class ThrottlingOverride extends AbstractSafeParcelable {
  public static final Creator<ThrottlingOverride> CREATOR = new ThrottlingOverrideCreator();

  private ThrottlingOverride() {}

  @SafeParcelable.Field(id = 1, getter = "getSelector")
  private ThrottlingSelector selector;

  @SafeParcelable.Field(id = 2, getter = "getLimits")
  private ThrottlingLimits limits;

  /**
   * Builder for throttling overrides.
   */
  @KeepForSdk
  public static final class Builder {
    /**
     * Created through the private constructor, so selector and limits start unset.
     */
    private final ThrottlingOverride instance = new ThrottlingOverride();

  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ThrottlingOverride)) {
      return false;
    }
    ThrottlingOverride otherObject = (ThrottlingOverride) other;
    return Objects.equal(selector, otherObject.selector) &&
        Objects.equal(limits, otherObject.limits);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(selector, limits);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int objectHeader = SafeParcelWriter.beginObjectHeader(dest);
    // Written in id order, selector first. With false as the last argument, a null field is
    // skipped rather than written.
    SafeParcelWriter.writeParcelable(dest, 1, selector, flags, false);
    SafeParcelWriter.writeParcelable(dest, 2, limits, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, objectHeader);
  }

  @SafeParcelable.Constructor
  ThrottlingOverride(@SafeParcelable.Param(id = 1) ThrottlingSelector selector,
      @SafeParcelable.Param(id = 2) ThrottlingLimits limits) {
    this.selector = selector;
    this.limits = limits;
  }
}
