/*
 * Wraps one throttling policy as the client configuration so it can cross a Parcel in
 * SafeParcelable form. The annotated constructor receives field 1 when a parcel is read, and
 * writeToParcel writes that same field under the same id. equals and hashCode both look only at
 * clientConfig, so they stay consistent.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Throttling configuration holding the client throttling policy.
 */
@KeepForSdk
@SafeParcelable.Class(creator = "GmsThrottlingConfigCreator")
public final class GmsThrottlingConfig extends AbstractSafeParcelable {
  public final static Creator<GmsThrottlingConfig> CREATOR = new GmsThrottlingConfigCreator();

  private GmsThrottlingConfig() {}

  @SafeParcelable.Field(id = 1, getter = "getClientConfig")
  private ThrottlingPolicy clientConfig;

  /**
   * Builder for configuring throttling.
   */
  @KeepForSdk
  public static final class Builder {
    /**
     * Starts from the private no-argument constructor, so clientConfig begins unset.
     */
    private final GmsThrottlingConfig instance = new GmsThrottlingConfig();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GmsThrottlingConfig)) {
      return false;
    }
    GmsThrottlingConfig otherConfig = (GmsThrottlingConfig) other;
    return Objects.equal(clientConfig, otherConfig.clientConfig);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(clientConfig);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int objectHeader = SafeParcelWriter.beginObjectHeader(dest);
    // Id 1 must match both the field annotation and the constructor parameter. The false argument
    // leaves a null policy out of the parcel instead of writing it.
    SafeParcelWriter.writeParcelable(dest, 1, clientConfig, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, objectHeader);
  }

  @SafeParcelable.Constructor
  GmsThrottlingConfig(@SafeParcelable.Param(id = 1) ThrottlingPolicy clientConfig) {
    this.clientConfig = clientConfig;
  }

}
