/*
 * Maps the running app's package name to that game's payment key and ad unit ids. init must be
 * called first to store the package name and debug flag. Every getter then compares packageName
 * against the same six package names and returns the matching game's field. In debug mode the
 * splash, video, banner and interstitial getters return test ids instead, while the payment key
 * and toutiao getters ignore the flag. An unmatched package yields "" from the key, splash and
 * toutiao getters, and null from the video, banner and interstitial getters.
 */
package com.garrino.game.mypay;

public class MyConfig {

    /**
     * The login and buy request codes differ, 1001 and 1002, so wherever they are compared the two
     * results can be told apart.
     */
    public static final int REQ_CODE_LOGIN = 1001;
    public static final int REQ_CODE_BUY = 1002;


    /**
     * Only init sets these two fields. Until it runs, packageName is null and the first equals
     * call in any getter throws NullPointerException.
     */
    private static boolean isDebug;
    private static String packageName;

    //======= 在这里要添加新游戏的支付公钥 ==========

    //大家玩棋牌
    private static final String poker_pay_pub_key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiYBTNeIVPcj/HzYhrKoCf+3XTLUZJcfCNnnJy1uF+Q9rONjVk3nbCBgbkfGWHJJrwIhmH2tzMLTnQstsmt1Ot7kVc9KqzB/VAXR7o7ljtWz2pxknyGSVNDFuLfJ5vBVYdx9ixnzose9EFKos0wetEVqa+lfypJr7dVT8BHy+1hWCZWlZwYpHjF6Ft/ilKIHus5NxRI2XpCUCEqR2lBT6Wm2W/y+srITugiumRTT5/xecaKTtR79b+tP8H95N2uUTBGQZQs+szry8UykR8FsojHkCCHRgwjFmk60NGiVvtFu38h/TUF+bmzZsXKIEu8DBCpN/K4wJcj1RUpKGh6TG0wIDAQAB";
    //欢乐象棋
    private static final String happychess_pay_pub_key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAj1cw3sxLH1vl/lG+oKsayjkAKJqAHMQyJa0bDRmEvCfrmzAt09jRlrrN7Hwik4cPKgqQFYwAsaLAHCSb3j/KCD9jDyIIPJu/Br+ByaSnQpbx1zkA90/RYBoLCxJfVAwyDmtWqBpzHcXqrA/gDAXp++xVfhmVIJV6rAbA+qpCvOb7aQCFYt4vklkmnDN9k9OaGEY7fjnihUEPoMfKa8uzMUN67AJKoT04WbvDXLUJa6RCKiY0JOFuuBkAs53g2Aw/iCqhL6Lz1BfOkuNOWX6F/mMtnBuEYfT9+5ZKonEpJ2wfO3TC6rlc70VUhcJtikFREge7hwioGJ7iMBYpYZkemQIDAQAB";
    /**
     * getPayPubKey is the only reader of these keys and picks one by package name. Adding a game
     * needs both a constant here and a matching branch in that method.
     */
    private static final String defenseisland_pay_pub_key = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAp9GuGocQyI2y61y4U0SMyit509hOfwHJirv0Un0mYEl8b/qJXGQEPwSG2JNY1QnC0GW7q09FU/ItkDobbjKkiRQqnXla7Mqo2vvvRSzErLxxNtrREuBm31XIk1RueU9snriL7NqSqGprJUdQsCh6txACmzRfSee/TuPZ0EBmi0KUNRF1/YJwoVKvcviUj+dSr4YaNCfHPry8D/Y1zUxzquUnG0roed6qC4spdp9E40otY9wHaB+oDTzPCm5fBkvx+WnTkoQSsUytDslOITFtv1WADlIu8RFJnWhQjAEfmJenCP5o6tXHcL8/n+HJf7QsoN9+Nb7IQs/DJj70wyMYtyKGdST957cuuC2hpcWkQ3zPwa99Tu6GbLjzKMUITI6YM8hocOIV2LA7XoZji2b/M8KD6D7u8Y1hv+it7NqzAShdcMGYhLkR0Ul+uBvvfEsjTlQET7tIEN5OOWWzYomeriewZOCKaTXdMbytKSTaHosaqcl44Lh3fwyivzjMwko9AgMBAAE=";
    //太空快跑
    private static final String spacerun_pay_pub_key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsi52/FfYOd3oKye+//qDG4dnuSambGyOlmu7s8zB19VHEVWf2S7Ye2/E3JiuqK+xGgtrApW9BJYHp5kz6AirSpucdMXmLgBFS0Fw43KocmqFgfS42Gntat4YetIbJALtuOX/hv+J/jr+jWBKwqo0vlaRxSLHrjxfIwBR9Hu1ybiVU3ISfgQLBAgBhiZyN4sm36ykLMjYTmpcQ5DeejeVPatvLOe8DyzltcmpIANI0CVG5GVnIUw7g1plBd2OOjHO5m3wOuYBRU7nnVeynnwNc77i1BBE1cCK4IGCLqBstWIOG4wkg/oYk2t1VKZIw8xhB8M/5x0vkd4KvVPFPz1XiwIDAQAB";
    //中国象棋
    private static final String cnchess_pay_pub_key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkQna8Fl44oJZO4740wx5cyeLhcaP+YROf/QQvZm4eWIAaaiihlQqRZ5PPy65+w4hkxZ/dqjvRzBRRVFOtFoCX0Qs0aLu+TnLEJIQN/RyEQf/R4RYD/askFJ0RwIjV7TFQLoO/NV3sMkUe5CNDHaFXqDZq+hnqhEfhHa2wZhODEe++b5Cc1n/iZ2uBIpmiiiVuSaPjOghU5U5442ST3aJ9AWyKqU37Z+4uBwvp+cGbdaIVwKydqMYsC4Z9TRHuSfaym+MU4EGJgae2sVlcfpNIoEuliNeTi7kONmVnmXRuwesyboecslf1TNrvuY90hP9Y1VI0t8ilq0z6Jph6EtIEwIDAQAB";
    //求生岛英雄
    private static final String islandhero_pay_pub_key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp9+5NW76lm8Klb+MNw3yA2Py1uvHF9AOADvjP6ISmKnnfTpQ2rC8rV38v5BslyYAC59K2mTPi9XyD5Napt5vXKGWT62Rmg606xXSIfJ+5Zg9y6ZeTxaWLQ8QzxWo+dBaGCnuOurSfZwyulAxD0L31/6taU2zgNfg2gwTmz0Oh+On9kMsffQPc43sOJRpYF1VOdnWuKhXKAtzuP1edHZ+zSFY4PLfmYAhzB5CdMtXDambyFIUbBmSK5yA5e7i8vYe1T92J/His4VFU0wnp7nQhfQ0vV02UZTgL2u1bIC1Na+Eabu/+Gz+dUGZCSzS1ertRWD6JJlA1Uhb6DM68ty3BQIDAQAB";


    //===== 这里只改参数即可，一直到 （!!!不要改getXXX函数） 结束 ==========

    // 大家玩棋牌
    private static String poker_splash_id = "POKER_SPLASH_AD_ID";
    private static String poker_video_id = "POKER_VIDEO_AD_ID";
    private static String poker_banner_id = "";
    private static String poker_instl_id = "POKER_INSTL_AD_ID";
    private static String poker_toutiao_appid = "POKER_TOUTIAO_APP_ID";
    private static String poker_toutiao_instlid = "POKER_TOUTIAO_INSTL_ID";

    //中国象棋
    private static String cnchess_splash_id = "CNCHESS_SPLASH_AD_ID";
    private static String cnchess_video_id = "CNCHESS_VIDEO_AD_ID";
    private static String cnchess_banner_id = "";
    private static String cnchess_instl_id = "CNCHESS_INSTL_AD_ID";
    private static String cnchess_toutiao_appid = "CNCHESS_TOUTIAO_APP_ID";
    private static String cnchess_toutiao_instlid = "CNCHESS_TOUTIAO_INSTL_ID";

    // 太空快跑
    private static String spacerun_splash_id = "SPACERUN_SPLASH_AD_ID";
    private static String spacerun_video_id = "SPACERUN_VIDEO_AD_ID";
    private static String spacerun_banner_id = "";
    private static String spacerun_instl_id = "SPACERUN_INSTL_AD_ID";
    /**
     * spacerun and the defenseisland fields below hold the same toutiao app id and interstitial id
     * values, so both games resolve to one toutiao configuration.
     */
    private static String spacerun_toutiao_appid = "SHARED_TOUTIAO_APP_ID";
    private static String spacerun_toutiao_instlid = "SHARED_TOUTIAO_INSTL_ID";

    private static String defeneseisland_splash_id = "DEFENSEISLAND_SPLASH_AD_ID";
    private static String defeneseisland_video_id = "DEFENSEISLAND_VIDEO_AD_ID";
    private static String defeneseisland_banner_id = "";
    private static String defeneseisland_instl_id = "DEFENSEISLAND_INSTL_AD_ID";
    private static String defeneseisland_toutiao_appid = "SHARED_TOUTIAO_APP_ID";
    private static String defeneseisland_toutiao_instlid = "SHARED_TOUTIAO_INSTL_ID";


    // 求生岛英雄
    private static String islandhero_splash_id = "ISLANDHERO_SPLASH_AD_ID";
    private static String islandhero_video_id = "ISLANDHERO_VIDEO_AD_ID";
    private static String islandhero_banner_id = "";
    private static String islandhero_instl_id = "ISLANDHERO_INSTL_AD_ID";
    private static String islandhero_toutiao_appid = "ISLANDHERO_TOUTIAO_APP_ID";
    private static String islandhero_toutiao_instlid = "ISLANDHERO_TOUTIAO_INSTL_ID";

    //欢乐象棋
    private static String happychess_splash_id = "HAPPYCHESS_SPLASH_AD_ID";
    private static String happychess_video_id = "HAPPYCHESS_VIDEO_AD_ID";
    private static String happychess_banner_id = "";
    private static String happychess_instl_id = "HAPPYCHESS_INSTL_AD_ID";
    private static String happychess_toutiao_appid = "HAPPYCHESS_TOUTIAO_APP_ID";
    private static String happychess_toutiao_instlid = "HAPPYCHESS_TOUTIAO_INSTL_ID";


    /**
     * These ids are returned in debug mode whatever the package. testSplashIdLandScape goes only
     * to the two package names tested in getMobSplashId's debug branch.
     */
    private static String testSplashId = "testq6zq98hecj";
    private static String testVideoId = "e7hm5vx799";
    private static String testBannerId = "";
    private static String testInstlId = "teste9ih9j0rc3";
    private static String testSplashIdLandScape = "q6zq98hecj";

    /**
     * Call this before any getter, as MyApplication.onCreate does. A second call overwrites both
     * values, so later getters follow the newest package and flag.
     */
    public static void init(String pkg, boolean debug) {
        packageName = pkg;
        isDebug = debug;
    }

    //=======不要改这里============
    public static String getPayPubKey() {
        // Because result starts as "", an unmatched package returns an empty string rather than
        // null.
        String result = "";

        // Example: for the happy chess package the first two comparisons fail and the third
        // assigns happychess_pay_pub_key. Each comparison is an exact, case-sensitive equals, so a
        // package with any other suffix falls through to "".
        if (packageName.equals("com.reawake.game.llpoker.huawei")) {
            result = poker_pay_pub_key;

        } else if (packageName.equals("com.garrino.game.chess.huawei")) {
            result = cnchess_pay_pub_key;

        } else if (packageName.equals("com.garrino.chess2.huawei")) {
            result = happychess_pay_pub_key;

        } else if (packageName.equals("com.garrino.game.islandhero.huawei")) {
            result = islandhero_pay_pub_key;

        } else if (packageName.equals("com.garrino.game.space.huawei")) {
            result = spacerun_pay_pub_key;

        } else if (packageName.equals("com.garrino.game.defenseisland.huawei.huawei")) {
            result = defenseisland_pay_pub_key;

        }
        return result;
    }


    //====== 不要改这里 ===========
    public static String getMobSplashId() {
        String result = "";

        // The debug check runs before the package lookup, so in debug any package, even an unknown
        // one, gets a test id rather than "". Two package names take the landscape test id and all
        // others take testSplashId.
        if (isDebug) {
            // landscape games use the landscape test splash id
            return (packageName.equals("com.garrino.game.islandhero.huawei") || packageName.equals("com.garrino.game.defenseisland.huawei.huawei")) ? testSplashIdLandScape : testSplashId;
        }

        // Outside debug, the lookup is the same six-way chain as getPayPubKey and selects the
        // matching game's splash id.
        if (packageName.equals("com.reawake.game.llpoker.huawei")) {
            result = poker_splash_id;

        } else if (packageName.equals("com.garrino.game.chess.huawei")) {
            result = cnchess_splash_id;

        } else if (packageName.equals("com.garrino.chess2.huawei")) {
            result = happychess_splash_id;

        } else if (packageName.equals("com.garrino.game.islandhero.huawei")) {
            result = islandhero_splash_id;

        } else if (packageName.equals("com.garrino.game.space.huawei")) {
            result = spacerun_splash_id;

        } else if (packageName.equals("com.garrino.game.defenseisland.huawei.huawei")) {
            result = defeneseisland_splash_id;

        }
        return result;
    }


    //============== 不要改这里 ================
    public static String getMobVideoId() {

        // In debug, testVideoId is returned for every package before any name is compared.
        if (isDebug) {
            return testVideoId;
        }

        // Each match returns at once. The six names are distinct, so at most one branch can match
        // and the order of the checks does not change the result.
        if (packageName.equals("com.reawake.game.llpoker.huawei")) {
            return poker_video_id;
        }

        if (packageName.equals("com.garrino.game.chess.huawei")) {
            return cnchess_video_id;
        }

        if (packageName.equals("com.garrino.chess2.huawei")) {
            return happychess_video_id;
        }

        if (packageName.equals("com.garrino.game.islandhero.huawei")) {
            return islandhero_video_id;
        }

        if (packageName.equals("com.garrino.game.space.huawei")) {
            return spacerun_video_id;
        }

        if (packageName.equals("com.garrino.game.defenseisland.huawei.huawei")) {
            return defeneseisland_video_id;
        }

        // An unknown package returns null here, not the "" that getMobSplashId returns, so callers
        // of this getter must handle null.
        return null;
    }

    //================不要改 ================
    public static String getMobBannerId() {

        // In debug, testBannerId is returned for every package, with no landscape variant as in
        // the splash case.
        if (isDebug) {
            return testBannerId;
        }

        if (packageName.equals("com.reawake.game.llpoker.huawei")) {
            return poker_banner_id;
        }

        if (packageName.equals("com.garrino.game.chess.huawei")) {
            return cnchess_banner_id;
        }

        if (packageName.equals("com.garrino.chess2.huawei")) {
            return happychess_banner_id;
        }

        if (packageName.equals("com.garrino.game.islandhero.huawei")) {
            return islandhero_banner_id;
        }

        if (packageName.equals("com.garrino.game.space.huawei")) {
            return spacerun_banner_id;
        }

        if (packageName.equals("com.garrino.game.defenseisland.huawei.huawei")) {
            return defeneseisland_banner_id;
        }

        // An unmatched package returns null, the same as the video and interstitial getters.
        return null;
    }


    //================不要改 ================
    public static String getMobInstlId() {

        // In debug, testInstlId is returned for every package before the lookup.
        if (isDebug) {
            return testInstlId;
        }

        if (packageName.equals("com.reawake.game.llpoker.huawei")) {
            return poker_instl_id;
        }

        if (packageName.equals("com.garrino.game.chess.huawei")) {
            return cnchess_instl_id;
        }

        if (packageName.equals("com.garrino.chess2.huawei")) {
            return happychess_instl_id;
        }

        if (packageName.equals("com.garrino.game.islandhero.huawei")) {
            return islandhero_instl_id;
        }

        if (packageName.equals("com.garrino.game.space.huawei")) {
            return spacerun_instl_id;
        }

        if (packageName.equals("com.garrino.game.defenseisland.huawei.huawei")) {
            return defeneseisland_instl_id;
        }

        // null is returned when none of the six names matches.
        return null;
    }


    /**
     * This getter has no debug branch, so debug builds still get the per-game toutiao app id. The
     * branch order differs from the other getters, but each name is matched exactly, so the order
     * does not affect which value is returned.
     */
    public static String getToutiaoAppId() {
        String result = "";

        if (packageName.equals("com.reawake.game.llpoker.huawei")) {
            result = poker_toutiao_appid;

        } else if (packageName.equals("com.garrino.game.islandhero.huawei")) {
            result = islandhero_toutiao_appid;

        } else if (packageName.equals("com.garrino.game.chess.huawei")) {
            result = cnchess_toutiao_appid;

        } else if (packageName.equals("com.garrino.chess2.huawei")) {
            result = happychess_toutiao_appid;

        } else if (packageName.equals("com.garrino.game.space.huawei")) {
            result = spacerun_toutiao_appid;

        } else if (packageName.equals("com.garrino.game.defenseisland.huawei.huawei")) {
            result = defeneseisland_toutiao_appid;
        }

        return result;
    }


    /**
     * The lookup mirrors getToutiaoAppId: the same branch order, no debug branch, and "" for an
     * unmatched package.
     */
    public static String getToutiaoInstlId() {
        String result = "";

        if (packageName.equals("com.reawake.game.llpoker.huawei")) {
            result = poker_toutiao_instlid;

        } else if (packageName.equals("com.garrino.game.islandhero.huawei")) {
            result = islandhero_toutiao_instlid;

        } else if (packageName.equals("com.garrino.game.chess.huawei")) {
            result = cnchess_toutiao_instlid;

        } else if (packageName.equals("com.garrino.chess2.huawei")) {
            result = happychess_toutiao_instlid;

        } else if (packageName.equals("com.garrino.game.space.huawei")) {
            result = spacerun_toutiao_instlid;

        } else if (packageName.equals("com.garrino.game.defenseisland.huawei.huawei")) {
            result = defeneseisland_toutiao_instlid;
        }

        return result;
    }


}
