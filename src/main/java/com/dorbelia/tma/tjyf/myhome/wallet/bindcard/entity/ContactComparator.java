/*
 * Orders strings by their uppercased first character only, with A-Z ahead of every other
 * character.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity;

import java.util.Comparator;

public class ContactComparator implements Comparator<String> {

    // Entries starting with A-Z come first, all others after them
    @Override
    public int compare(String string1, String string2) {
        // A one-character string's hashCode is that character's code, so d1 is the code of the
        // uppercased first character.
        int d1 = (""+ string1.charAt(0)).toUpperCase().hashCode();
        int d2 = (""+ string2.charAt(0)).toUpperCase().hashCode();
        // Despite its name, this flag is true when the first character is not A-Z.
        boolean isString1Character = !(d1>=65 && d1<=90);
        boolean isString2Character = !(d2>=65 && d2<=90);
        if(isString1Character && !isString2Character){
            return 1;
        }else if(!isString1Character && isString2Character){
            return -1;
        }else{
            // Within the same group, the order follows character codes: "apple" vs "Cat" gives
            // 65-67 = -2. Strings with equal first characters compare as 0, and Collections.sort
            // is stable, so they keep their input order.
            return d1-d2;
        }
    }
}
