/*
 * Decides whether the device counts as being in a restricted region by combining a config switch,
 * a user exemption, the default locale's country and the newbie-reward flag.
 */
package com.norletor.video.shorts.repo;

import app.core.LambdaDispatcher;

import config.AppConfig;

import kotlin.Lazy;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import app.settings.NewbieRewardStore;
import app.settings.UserPrefs;

import util.LazyProvider;
import kotlin.collections.CollectionsKt;

public final class RegionChecker {
    /**
     * cachedLazy belongs to each instance and is not read by the static check below.
     */
    public final Lazy cachedLazy = LazyProvider.of(new LambdaDispatcher(12));

    public static boolean isRestrictedRegion() {
        boolean checkRegion = AppConfig.checkRegion;
        boolean exempt = UserPrefs.INSTANCE.isRegionExempt();
        List restrictedCountries = CollectionsKt.listOf(new String[]{"CN", "EG", "PK", "BR", "PH", "NG", "TH", "VN"});
        String country = Locale.getDefault().getCountry();
        boolean inRestrictedCountry = false;
        // Matching ignores case, so a locale country of "br" still matches "BR". The loop stops at
        // the first hit.
        for (Object code : restrictedCountries) {
            if (StringsKt.equals((String) code, country, true)) {
                inRestrictedCountry = true;
                break;
            }
        }
        boolean newbieRewarded = NewbieRewardStore.INSTANCE.getNewbieRewarded();
        // All four conditions must hold. For example, a BR locale gives false once the user is
        // exempt, has the newbie reward, or checkRegion is off.
        return checkRegion && !exempt && inRestrictedCountry && !newbieRewarded;
    }
}
