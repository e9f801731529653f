/*
 * Two server choices, live and stage, as plain enum constants.
 */
package com.tickaroo.rubik.model;

public enum TikRubikServerType
{
    LIVE,
    STAGE,
}
