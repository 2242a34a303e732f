// Stand-in for HMS Core Reward: the reward granted by a rewarded ad.
package com.huawei.hms.ads.reward;

public class Reward {
}
