/*
 * Bridges Mintegral's interstitial and rewarded video handlers to the app's AdvertAdapter
 * contract. initSdk reads the app ID and key from OnlineConfig and applies stored consent. It then
 * starts the SDK and reports the result to the init listener. initInterstitial and initRewarded
 * each build a handler from a configured unit ID and attach one of the two listener fields. The
 * load and show methods store the caller's listener in the base class before calling the handler,
 * and the SDK callbacks later forward events to those stored listeners as numeric codes. The
 * matching init method must have run before any load, because load calls the handler directly.
 */
package com.drateno.advert.adapter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.drateno.advert.AdvertAdapter;
import com.drateno.advert.AdvertInitListener;
import com.drateno.advert.AdvertLoadListener;
import com.drateno.advert.AdvertShowListener;
import com.drateno.advert.onlineconfig.OnlineConfig;
import com.drateno.advert.onlineconfig.OnlineConfig.PlatformType;
import com.drateno.sdk.kit.LogUtil;
import com.drateno.sdk.kit.PrivacyInfo;

public class AdvertAdaptermintegral_gp extends AdvertAdapter {

    /**
     * Assigned only in initInterstitial; while null, isInterstitialReady reports false.
     */
    private MTGInterstitialVideoHandler interstitialVideoHandler;
    /**
     * Assigned only in initRewarded; while null, isRewardedReady reports false.
     */
    private MTGRewardVideoHandler rewardVideoHandler;

    /**
     * No work is done on application or activity lifecycle events in this adapter.
     */
    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public String getName() {
        // The same string is the section name in every OnlineConfig lookup below and is passed to
        // every listener callback.
        return "mintegral_gp";
    }

    @Override
    public boolean isInterstitialReady(Activity activity) {
        // The null test comes first, so asking before initInterstitial returns false instead of
        // calling the handler.
        return interstitialVideoHandler != null && interstitialVideoHandler.isReady();
    }

    @Override
    public boolean isRewardedReady(Activity activity) {
        return rewardVideoHandler != null && rewardVideoHandler.isReady();
    }

    @Override
    public void initSdk(Activity activity, AdvertInitListener initListener) {
        // With a null listener nothing is configured and setSdkInitialized is never called.
        if (initListener == null) {
            return;
        }

        // Init VideoAd Config
        String appId = OnlineConfig.getConfigValue(PlatformType.Platform_VideoAd, "mintegral_gp", "ad_mintegral_gp_appid");
        String appKey = OnlineConfig.getConfigValue(PlatformType.Platform_VideoAd, "mintegral_gp", "ad_mintegral_gp_appkey");

        // Fall back to the InterstitialAd Config
        if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(appKey)) {
            appId = OnlineConfig.getConfigValue(PlatformType.Platform_InterstitialAd, "mintegral_gp", "ad_mintegral_gp_appid");
            appKey = OnlineConfig.getConfigValue(PlatformType.Platform_InterstitialAd, "mintegral_gp", "ad_mintegral_gp_appkey");
        }

        // A missing ID or key reports failure code 5 with an empty message, and the SDK is left
        // uninitialized.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            LogUtil.log("[AdvertAdaptermintegral_gp] Initialize sdk failure, AppID or AppKey is null");
            initListener.onInitFailure(5, 0, "", getName());
            return;
        }

        MIntegralSDK mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
        PrivacyInfo privacy = getPrivacy();
        // With null privacy or no consent, neither consent call is made before init.
        if (privacy != null && privacy.isConsent()) {
            mIntegralSDK.setUserPrivateInfoType(activity, "authority_all_info", 1);
            mIntegralSDK.setConsentStatus(activity, 1);
        }

        // initialize the sdk
        mIntegralSDK.init(mIntegralSDK.getMTGConfigurationMap(appId, appKey), activity.getApplication());

        setSdkInitialized(true);
        LogUtil.log("[AdvertAdaptermintegral_gp] Initialize sdk successful, AppID: " + appId);
        initListener.onInitSuccess(getName());
    }

    @Override
    public void initInterstitial(Activity activity, AdvertInitListener initListener) {
        if (initListener == null) {
            return;
        }

        // A repeat call after success returns without notifying the listener, so the caller gets
        // no callback.
        if (isInterstitialInitialized()) {
            return;
        }

        String interUnitId = OnlineConfig.getConfigValue(PlatformType.Platform_InterstitialAd, "mintegral_gp", "ad_mintegral_gp_interstitialUnitId");
        if (TextUtils.isEmpty(interUnitId)) {
            LogUtil.log("[AdvertAdaptermintegral_gp] Initialize interstitial video ad failure, interUnitId is null");
            initListener.onInitFailure(5, 0, "interUnitId is null", getName());
            return;
        }

        // InterstitialVideo
        interstitialVideoHandler = new MTGInterstitialVideoHandler(activity, interUnitId);
        interstitialVideoHandler.setInterstitialVideoListener(interstitialVideoListener);
        setInterstitialInitialized(true);
        LogUtil.log("[AdvertAdaptermintegral_gp] Initialize interstitial video ad successful, interUnitId: " + interUnitId);
        initListener.onInitSuccess(getName());
    }

    @Override
    public void initRewarded(Activity activity, AdvertInitListener initListener) {
        if (initListener == null) {
            return;
        }

        if (isRewardedInitialized()) {
            return;
        }

        // Unlike the app ID, the rewarded unit ID is read only from the video-ad config, with no
        // interstitial fallback.
        String videoUnitId = OnlineConfig.getConfigValue(PlatformType.Platform_VideoAd, "mintegral_gp", "ad_mintegral_gp_rewardUnitId");
        if (TextUtils.isEmpty(videoUnitId)) {
            LogUtil.log("[AdvertAdaptermintegral_gp] Initialize rewarded video ad failure, videoUnitId is null");
            initListener.onInitFailure(5, 0, "videoUnitId is null", getName());
            return;
        }

        // RewardVideo
        rewardVideoHandler = new MTGRewardVideoHandler(activity, videoUnitId);
        rewardVideoHandler.setRewardVideoListener(rewardVideoListener);
        setRewardedInitialized(true);
        LogUtil.log("[AdvertAdaptermintegral_gp] Initialize rewarded video ad successful, videoUnitId: " + videoUnitId);
        initListener.onInitSuccess(getName());
    }

    @Override
    public void loadInterstitial(Activity activity, AdvertLoadListener loadListener) {
        LogUtil.log("[AdvertAdaptermintegral_gp] Loading interstitial video ad...");
        // The listener is stored before loading so the load callbacks can reach it. If an ad is
        // already ready, no load starts, and this listener gets no load callback for this call.
        setInterstitialLoadListener(loadListener);
        if (!isInterstitialReady(activity)) {
            interstitialVideoHandler.load();
        }
    }

    @Override
    public void loadRewarded(Activity activity, AdvertLoadListener loadListener) {
        setRewardedLoadListener(loadListener);
        LogUtil.log("[AdvertAdaptermintegral_gp] Loading rewarded video ad...");
        // Same pattern as loadInterstitial: a rewarded ad that is already ready is not reloaded,
        // and no load callback follows.
        if (!isRewardedReady(activity)) {
            rewardVideoHandler.load();
        }
    }

    @Override
    public void setPrivacy(PrivacyInfo info, Activity activity) {
        super.setPrivacy(info, activity);
        // info is dereferenced here, so it must be non-null. In this adapter the stored privacy is
        // read only by initSdk, so setting it after initSdk does not change what Mintegral
        // received.
        LogUtil.log("[AdvertAdaptermintegral_gp] Set privacy, consent: " + info.isConsent() + ", is child: " + info.isChild());
    }

    @Override
    public void showInterstitial(Activity activity, AdvertShowListener showListener) {
        setInterstitialShowListener(showListener);
        LogUtil.log("[AdvertAdaptermintegral_gp] Showing interstitial video ad...");
        // When no ad is ready, nothing is shown and the show listener gets no callback.
        if (isInterstitialReady(activity)) {
            interstitialVideoHandler.show();
        }
    }

    @Override
    public void showRewarded(Activity activity, AdvertShowListener showListener) {
        setRewardedShowListener(showListener);
        LogUtil.log("[AdvertAdaptermintegral_gp] Showing rewarded video ad...");
        if (isRewardedReady(activity)) {
            rewardVideoHandler.show("1");
        }
    }

    /**
     * Initialized when the adapter is constructed, so it already exists when initInterstitial
     * attaches it. Each callback rechecks the stored listener for null, since load or show may not
     * have set one.
     */
    private InterstitialVideoListener interstitialVideoListener = new InterstitialVideoListener() {
        // Ignored; a load is reported to the caller only from onVideoLoadSuccess.
        @Override
        public void onLoadSuccess(String unitId) {
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            LogUtil.log("[AdvertAdaptermintegral_gp] InterstitialVideo onVideoLoadSuccess");
            if (getInterstitialLoadListener() != null) {
                getInterstitialLoadListener().onAdLoaded(getName());
            }
        }

        // Forwards the SDK message with the same numeric codes used by the rewarded load failure.
        @Override
        public void onVideoLoadFail(String message) {
            LogUtil.log("[AdvertAdaptermintegral_gp] InterstitialVideo onInterstitialVideoLoadFail, message: " + message);
            if (getInterstitialLoadListener() != null) {
                getInterstitialLoadListener().onAdLoadFailed(6, 0, message, getName());
            }
        }

        @Override
        public void onAdShow() {
            LogUtil.log("[AdvertAdaptermintegral_gp] InterstitialVideo onAdShow");
            if (getInterstitialShowListener() != null) {
                getInterstitialShowListener().onEvent(4, getName());
            }
        }

        // isCompleteView is only logged; the close event is sent the same way whether or not the
        // video was watched to the end.
        @Override
        public void onAdClose(boolean isCompleteView) {
            LogUtil.log("[AdvertAdaptermintegral_gp] InterstitialVideo onAdClose, isCompleteView: " + isCompleteView);
            if (getInterstitialShowListener() != null) {
                getInterstitialShowListener().onEvent(0, getName());
            }
        }

        @Override
        public void onShowFail(String message) {
            LogUtil.log("[AdvertAdaptermintegral_gp] InterstitialVideo onShowFail, message: " + message);
            if (getInterstitialShowListener() != null) {
                getInterstitialShowListener().onShowFailure(0, message, getName());
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            LogUtil.log("[AdvertAdaptermintegral_gp] InterstitialVideo onVideoAdClicked");
            if (getInterstitialShowListener() != null) {
                getInterstitialShowListener().onEvent(2, getName());
            }
        }

        // End card and completion are only logged for interstitials, while the rewarded listener
        // forwards completion as an event.
        @Override
        public void onEndcardShow(String unitId) {
            LogUtil.log("[AdvertAdaptermintegral_gp] InterstitialVideo onEndcardShow");
        }

        @Override
        public void onVideoComplete(String unitId) {
            LogUtil.log("[AdvertAdaptermintegral_gp] InterstitialVideo onVideoComplete");
        }
    };

    /**
     * Mirrors the interstitial listener but reports to the rewarded load and show listeners.
     */
    private RewardVideoListener rewardVideoListener = new RewardVideoListener() {

        @Override
        public void onLoadSuccess(String unitId) {
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            LogUtil.log("[AdvertAdaptermintegral_gp] RewardVideo onVideoLoadSuccess");
            if (getRewardedLoadListener() != null) {
                getRewardedLoadListener().onAdLoaded(getName());
            }
        }

        @Override
        public void onVideoLoadFail(String message) {
            LogUtil.log("[AdvertAdaptermintegral_gp] RewardVideo onVideoLoadFail, message: " + message);
            if (getRewardedLoadListener() != null) {
                getRewardedLoadListener().onAdLoadFailed(6, 0, message, getName());
            }
        }

        @Override
        public void onAdShow() {
            LogUtil.log("[AdvertAdaptermintegral_gp] RewardVideo onAdShow");
            if (getRewardedShowListener() != null) {
                getRewardedShowListener().onEvent(4, getName());
            }
        }

        // rewardName and rewardAmount are only logged. The only extra rewarded event is the one
        // sent from onVideoComplete.
        @Override
        public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
            LogUtil.log("[AdvertAdaptermintegral_gp] RewardVideo onAdClose, isCompleteView:" + isCompleteView + ", RewardName: " + rewardName + ", RewardAmout: " + rewardAmount);
            if (getRewardedShowListener() != null) {
                getRewardedShowListener().onEvent(0, getName());
            }
        }

        @Override
        public void onShowFail(String message) {
            LogUtil.log("[AdvertAdaptermintegral_gp] RewardVideo onShowFail, message: " + message);
            if (getRewardedShowListener() != null) {
                getRewardedShowListener().onShowFailure(0, message, getName());
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            LogUtil.log("[AdvertAdaptermintegral_gp] RewardVideo onVideoAdClicked");
            if (getRewardedShowListener() != null) {
                getRewardedShowListener().onEvent(2, getName());
            }
        }

        @Override
        public void onEndcardShow(String unitId) {
            LogUtil.log("[AdvertAdaptermintegral_gp] RewardVideo onEndcardShow");
        }

        // Completion is forwarded with code 5, which no interstitial callback sends.
        @Override
        public void onVideoComplete(String unitId) {
            LogUtil.log("[AdvertAdaptermintegral_gp] RewardVideo onVideoComplete, message: " + unitId);
            if (getRewardedShowListener() != null) {
                getRewardedShowListener().onEvent(5, getName());
            }
        }
    };
}
