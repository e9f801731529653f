/*
 * A sportstype that also reports a number of substitutes.
 */
package com.tickaroo.rubik;

public interface IRubikIndividualMatchSportstype extends IRubikSportstype {
    int numberOfSubstitutes();
}
