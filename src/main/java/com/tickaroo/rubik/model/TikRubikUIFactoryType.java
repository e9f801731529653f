/*
 * Four UI factory kinds as plain constants with no data attached.
 */
package com.tickaroo.rubik.model;

public enum TikRubikUIFactoryType
{
    NEWS,
    TICKAROO,
    AMATEURE,
    VIDEOCLIPS,
}
