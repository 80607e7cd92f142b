/*
 * Identifies a caller by package name, method key and service id, and carries these three values
 * across a Parcel in SafeParcelable form. equals requires all three to match, and hashCode
 * combines the same three, so equal selectors hash alike. writeToParcel writes ids 1 to 3 in the
 * order the annotated constructor takes them. Both int fields declare a default of -1, which the
 * private constructor also sets.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Used to select throttling overrides by calling package name, method key and service id.
 */
@KeepForSdk
@SafeParcelable.Class(creator = "ThrottlingSelectorCreator")
public final class ThrottlingSelector extends AbstractSafeParcelable {
  public static final Creator<ThrottlingSelector> CREATOR = new ThrottlingSelectorCreator();

  /**
   * methodKey and serviceId are final, so they must be set here; -1 matches the defaultValue on
   * their field annotations.
   */
  private ThrottlingSelector() {
    this.methodKey = -1;
    this.serviceId = -1;
  }

  @SafeParcelable.Field(id = 1, getter = "getCallingPackageName")
  private String callingPackageName;

  @SafeParcelable.Field(id = 2, getter = "getMethodKey", defaultValue = "-1")
  private final int methodKey;

  @SafeParcelable.Field(id = 3, getter = "getServiceId", defaultValue = "-1")
  private final int serviceId;

  /**
   * Builder for the throttling selector.
   */
  @KeepForSdk
  public static final class Builder {
    private final ThrottlingSelector instance = new ThrottlingSelector();

  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ThrottlingSelector)) {
      return false;
    }
    ThrottlingSelector otherObject = (ThrottlingSelector) other;
    // Selectors that differ only in serviceId, for example 5 against -1 with the same package and
    // method key, are not equal.
    return Objects.equal(callingPackageName, otherObject.callingPackageName) &&
        Objects.equal(methodKey, otherObject.methodKey) &&
        Objects.equal(serviceId, otherObject.serviceId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(callingPackageName, methodKey, serviceId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int objectHeader = SafeParcelWriter.beginObjectHeader(dest);
    // The false argument leaves a null package name out of the parcel. The two ints are always
    // written, even when they are -1.
    SafeParcelWriter.writeString(dest, 1, callingPackageName, false);
    SafeParcelWriter.writeInt(dest, 2, methodKey);
    SafeParcelWriter.writeInt(dest, 3, serviceId);
    SafeParcelWriter.finishObjectHeader(dest, objectHeader);
  }

  /**
   * The packageName parameter is stored in callingPackageName, the id 1 field.
   */
  @SafeParcelable.Constructor
  ThrottlingSelector(@SafeParcelable.Param(id = 1) String packageName,
      @SafeParcelable.Param(id = 2) int methodKey,
      @SafeParcelable.Param(id = 3) int serviceId) {
    this.callingPackageName = packageName;
    this.methodKey = methodKey;
    this.serviceId = serviceId;
  }
}
