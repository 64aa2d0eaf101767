/*
 * Maps a card's useColumn to its drawable background, its accent color and its text color, all as
 * resource ids. Both card adapters call the three getters with AssociatorCardResponse.useColumn.
 * The @IntDef annotations are kept only in source, so they guide lint checks and are not present
 * at runtime. Each getter returns 0 for any useColumn other than 0, 1 or 2.
 */
package com.caltatia.venue.customer.associator.bean;

import android.support.annotation.IntDef;

import com.caltatia.venue.customer.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MembershipCardBean {
    /**
     * Lint-only annotation listing the valid useColumn values.
     */
    @IntDef({SECONDARY_CARD_INDEX, DENOMINATION_CARD_INDEX, DISCOUNT_CARD_INDEX})
    @Retention(RetentionPolicy.SOURCE)
    @interface CardIndex {
    }

    @IntDef({SECONDARY_CARD_BG, DENOMINATION_CARD_BG, DISCOUNT_CARD_BG})
    @Retention(RetentionPolicy.SOURCE)
    @interface CardBg {
    }

    /**
     * These private constants are the only values the getters return besides the default 0.
     */
    private static final int SECONDARY_CARD_BG = R.mipmap.membership_card_once;
    private static final int DENOMINATION_CARD_BG = R.mipmap.membership_card_money;
    private static final int DISCOUNT_CARD_BG = R.mipmap.membership_card_discount;

    private static final int SECONDARY_CARD_COLOR = R.color.color_3abbe7;
    private static final int DENOMINATION_CARD_COLOR = R.color.color_adadad;
    private static final int DISCOUNT_CARD_COLOR = R.color.color_ddb257;

    private static final int SECONDARY_CARD_TEXT_COLOR = R.color.color_00485D;
    private static final int DENOMINATION_CARD_TEXT_COLOR = R.color.color_333333;
    private static final int DISCOUNT_CARD_TEXT_COLOR = R.color.color_873E0E;

    @IntDef({SECONDARY_CARD_COLOR, DENOMINATION_CARD_COLOR, DISCOUNT_CARD_COLOR})
    @Retention(RetentionPolicy.SOURCE)
    @interface CardColor {
    }

    /**
     * Public useColumn values. The adapters compare against SECONDARY_CARD_INDEX to choose between
     * count text and money text.
     */
    public static final int SECONDARY_CARD_INDEX = 0;
    public static final int DENOMINATION_CARD_INDEX = 1;
    public static final int DISCOUNT_CARD_INDEX = 2;

    @CardBg
    public static int getCardBg(int useColumn) {
        // Stays 0 when no case matches, so an unknown useColumn yields resource id 0.
        int cardBg=0;
        switch (useColumn) {
            case SECONDARY_CARD_INDEX:
                cardBg = SECONDARY_CARD_BG;
                break;
            case DENOMINATION_CARD_INDEX:
                cardBg = DENOMINATION_CARD_BG;
                break;
            case DISCOUNT_CARD_INDEX:
                cardBg = DISCOUNT_CARD_BG;
                break;
        }
        return cardBg;
    }

    @CardColor
    public static int getCardColor(int useColumn) {
        // Same fall-through as getCardBg: an unknown column gives 0.
        int cardColor=0;
        switch (useColumn) {
            case SECONDARY_CARD_INDEX:
                cardColor = SECONDARY_CARD_COLOR;
                break;
            case DENOMINATION_CARD_INDEX:
                cardColor = DENOMINATION_CARD_COLOR;
                break;
            case DISCOUNT_CARD_INDEX:
                cardColor = DISCOUNT_CARD_COLOR;
                break;
        }
        return cardColor;
    }

    @CardColor
    public static int getCardTextColor(int useColumn) {
        // Returns one of the TEXT_COLOR constants, or 0 when useColumn is not 0, 1 or 2.
        int textColor=0;
        switch (useColumn) {
            case SECONDARY_CARD_INDEX:
                textColor = SECONDARY_CARD_TEXT_COLOR;
                break;
            case DENOMINATION_CARD_INDEX:
                textColor = DENOMINATION_CARD_TEXT_COLOR;
                break;
            case DISCOUNT_CARD_INDEX:
                textColor = DISCOUNT_CARD_TEXT_COLOR;
                break;
        }
        return textColor;
    }

}
