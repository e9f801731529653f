package com.tickaroo.common.amateure.tracking

/**
 * TrackInfo is a Interface for various tracking implementations. (Like At.Internet)
 */
interface ITrackInfo
