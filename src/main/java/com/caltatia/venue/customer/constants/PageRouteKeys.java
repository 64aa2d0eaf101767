/*
 * Defines route keys of the form lg:module:page, each naming a target page by a module segment and
 * a page segment.
 */
package com.caltatia.venue.customer.constants;

/**
 * All fields are implicitly public static final Strings, so callers compare incoming keys against
 * them by exact text.
 */
public interface PageRouteKeys {
    /**
     * The first six venue keys put the sport after lg:venue:, the same shape as the venueXxxKey
     * constants further down.
     */
    String bowlingVenueKey = "lg:venue:bowling";
    String baseballVenueKey = "lg:venue:baseball";
    String skatingVenueKey = "lg:venue:skating";
    String bodybuildVenueKey = "lg:venue:bodybuild";
    String swimmingVenueKey = "lg:venue:swimming";
    String otherVenueKey = "lg:venue:other";
    String trainListKey = "lg:train:list";
    String ticketListKey = "lg:ticket:list";
    String shopListKey = "lg:shop:list";
    String shoppingHomeKey = "lg:shopping:home";
    String drinkHomeKey = "lg:drink:home";
    String drinkListKey = "lg:drink:list";
    /**
     * Detail keys end in :detail and list keys in :list. The :home keys such as drinkHomeKey name
     * a module's entry page.
     */
    String drinkDetailKey = "lg:drink:detail";
    String shoppingListKey = "lg:shopping:list";
    String shoppingDetailKey = "lg:shopping:detail";
    /**
     * The activity keys have four segments instead of three, so code splitting a key on colons
     * must not assume a fixed count.
     */
    String activityMarkettoolDetailKey = "lg:activity:markettool:detail";
    String activityPageDetailKey = "lg:activity:page:detail";
    String venueDetailKey = "lg:venue:detail";
    String biggameDetailKey = "lg:biggame:detail";
    String ticketDetailKey = "lg:ticket:detail";
    String trainDetailKey = "lg:train:detail";
    String articleDetailKey = "lg:article:detail";
    String productDetailKey = "lg:product:detail";
    String shopDetailKey = "lg:shop:detail";
    String shopMainpageKey = "lg:shop:mainpage";
    String venueHomeKey = "lg:venue:home";

    String ticketHomeKey = "lg:ticket:home";
    String trainHomeKey = "lg:train:home";
    String biggameHomeKey = "lg:biggame:home";
    String mallHomeKey = "lg:mall:home";
    String sportHomeKey = "lg:sport:home";
    String societyHomeKey = "lg:society:home";
    String informationHomeKey = "lg:information:home";
    String treatyballHomeKey = "lg:treatyball:home";
    String integralmallBasketballKey = "lg:integralmall:basketball";
    String mallAcchomeKey = "lg:mall:acchome";
    String shopHomeKey = "lg:shop:home";
    /**
     * These names reverse the word order of the venue keys at the top, but their values share the
     * same lg:venue: prefix.
     */
    String venueBasketballKey = "lg:venue:basketball";
    String venueFootballKey = "lg:venue:football";
    String venueBilliardsKey = "lg:venue:billiards";
    String venueBadmintonKey = "lg:venue:badminton";
    String venueTabletennisKey = "lg:venue:tabletennis";
    String venueTennisKey = "lg:venue:tennis";

}
