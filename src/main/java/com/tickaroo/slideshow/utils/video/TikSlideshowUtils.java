/*
 * Turns a slideshow row's video alternatives into video quality objects for the video player.
 */
package com.tickaroo.slideshow.utils.video;

import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.slideshow.model.TikVideoQuality;

import java.util.ArrayList;
import java.util.List;

public class TikSlideshowUtils {



  /**
   * Returns null when the row or its video array is null; otherwise it returns one quality per
   * alternative in array order, so an empty array gives an empty list.
   */
  public static List<TikVideoQuality> getVideoQualities(ISlideshowRow item) {
    if (item == null || item.getVideo() == null) {
      return null;
    }

    List<TikVideoQuality> result = new ArrayList<>(item.getVideo().length);

    for (IVideoAlternative sq : item.getVideo()) {
      result.add(new TikVideoQuality(sq.getKey(), sq.getUrl()));
    }

    return result;
  }
}
