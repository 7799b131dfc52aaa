/*
 * Stand-in for the reward of a Mobile Ads rewarded video; the stand-in never grants one.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
