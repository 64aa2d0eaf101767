/*
 * Holds one selectable rule option: a value, player count, standard, comment and a selection flag.
 */
package com.caltatia.venue.customer.associator.response;

public  class OptionsRuleResponse {

        public  int val;
        public  int playerNum;
        public  int standard;
        public  String comment;
        public boolean isSelect;
    }
