/*
 * Holds shared constants and has no behaviour of its own: string keys for hack fields and the
 * selected category, nine integer category codes, nine category names each paired with a hex
 * color, and four ad identifiers. Other code reads these static final fields, so changing a value
 * changes it for every reader.
 */
package com.midemex.lifehacks.settings;

public class Constants {
    /**
     * This value is a key name, not a color, unlike the *_COLOR constants below.
     */
    public static final String BACKGROUND_COLOR = "background_color";

    /** Indicate the hack viewed status. **/
    public static final String HACK_VIEWED = "hack_viewed";

    /** Indicate the hack like status. **/
    public static final String HACK_LIKED = "hack_liked";
    /** Indicate the hack ID. **/
    public static final String HACK_ID = "hack_id";

    /** Indicate the hack content. **/
    public static final String HACK_CONTENT = "hack_content";

    /** Indicate the hack author. **/
    public static final String HACK_AUTHOR = "hack_author";


    /**
     * The codes run consecutively from 1221 to 1229, one for each category. They must stay
     * distinct so that each code names exactly one category.
     */
    public static final int CATEGORY_TECHNOLOGY = 1221;
    public static final int CATEGORY_FOOD_DRINKS = 1222;
    public static final int CATEGORY_HEALTH_FITNESS = 1223;
    public static final int CATEGORY_SOLUTIONS = 1224;
    public static final int CATEGORY_BRAINY = 1225;
    public static final int CATEGORY_MONEY_SAVER = 1226;
    public static final int CATEGORY_LIFE_TIPS = 1227;
    public static final int CATEGORY_SURVIVAL = 1228;
    public static final int CATEGORY_PARTY = 1229;

    /** Indicate the selected category. **/
    public static final String CATEGORY_SELECTED = "category_selected";

    /**
     * Each category name is followed by its *_COLOR in "#rrggbb" form, two hex digits each for
     * red, green and blue. For example, "#2fba9b" has red 0x2f, which is 47.
     */
    public static final String TECHNOLOGY = "technology";
    public static final String TECHNOLOGY_COLOR = "#2fba9b";

    public static final String FOOD_DRINKS = "food_drinks";
    public static final String FOOD_DRINKS_COLOR = "#9bcc5e";

    public static final String HEALTH_FITNESS = "health_fitness";
    public static final String HEALTH_FITNESS_COLOR = "#545968";

    public static final String SOLUTIONS = "solutions";
    public static final String SOLUTIONS_COLOR = "#d35854";

    public static final String BRAINY = "brainy";
    public static final String BRAINY_COLOR = "#455f78";

    public static final String MONEY_SAVER = "money_saver";
    public static final String MONEY_SAVER_COLOR = "#f37021";

    public static final String LIFE_TIPS = "life_tips";
    public static final String LIFE_TIPS_COLOR = "#ec5552";

    public static final String SURVIVAL = "survival";
    public static final String SURVIVAL_COLOR = "#63bf80";

    public static final String PARTY = "party";
    public static final String PARTY_COLOR = "#f5be6a";

    /**
     * ADS_ID uses "~" as its separator, while the three IDs below use "/". Keep each format when
     * replacing a value.
     */
    public static final String ADS_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static final String INTERSTITIAL_VIDEO_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String REWARD_VIDEO_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

}
