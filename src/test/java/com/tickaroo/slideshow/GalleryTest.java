/*
 * Runs the app under Robolectric against its backend and checks the gallery. Media is first
 * attached to two events of a finished game in the backend's store, and a finally block removes it
 * again. The test then taps through the schedule to the ticker and scrolls until the media tile
 * appears. It opens the gallery and pages through every item, and finally taps play on the video
 * page to check the intent that starts the video player. AppDriver.follow picks up each started
 * activity, and the main looper is idled after every page change so the page's views exist before
 * they are read.
 */
package com.tickaroo.slideshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.amateure.ui.ticker.TickerActivity;
import com.tickaroo.slideshow.model.TikVideoQuality;
import com.tickaroo.slideshow.video.TikVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The gallery: a media tile of a ticker opens the slideshow of the ticker's photos and videos
 * at that tile; it pages through all of them and a video page plays the video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class GalleryTest {

  private static final String TICKER = "a0c1e2f3a4b5c6d7e8f90001";

  @SuppressWarnings("unchecked")
  @Test
  public void aMediaTileOfATickerOpensTheGalleryThatPagesThroughItsMedia() throws Exception {
    String server = StandinAmateureApplication.backend().url();
    // The store's event maps are edited in place, so the finally block must remove the media again
    // or later tests would see it.
    List<Map<String, Object>> events = (List<Map<String, Object>>) StandinAmateureApplication.backend().store.game(TICKER).get("events");
    // The first event gets two photos and the second a single video, giving three media items in
    // the ticker.
    events.get(0).put("media", Arrays.asList(media(server, "p1", "i", "Aufstellung"), media(server, "p2", "i", "Fankurve")));
    events.get(1).put("media", Arrays.asList(media(server, "v1", "v", "Das 1:0")));
    try {
      // The finished game opens from the team's schedule.
      Activity main = AppDriver.launch();
      AppDriver.tap(main, "Spielplan");
      AppDriver.tap(main.findViewById(com.tickaroo.common.amateure.R.id.contentView), "SV Nachbarort");
      Activity tickerPage = AppDriver.follow(main);
      assertEquals(TickerActivity.class, tickerPage.getClass());
      // The video is its event's only media, shown in a single tile.
      RecyclerView rows = tickerPage.findViewById(com.tickaroo.ui.R.id.contentView);
      // A one-element array lets the polling lambda hand the found tile out.
      View[] tile = new View[1];
      // Each poll scrolls the list 300 pixels further until a clickable single-media tile is
      // bound.
      AppDriver.waitUntil("the video tile", () -> {
        rows.scrollBy(0, 300);
        return (tile[0] = find(rows, com.tickaroo.ui.R.id.ticker_row_media_one_one)) != null;
      });
      tile[0].performClick();

      Activity gallery = AppDriver.follow(tickerPage);
      ViewPager pager = gallery.findViewById(R.id.contentView);
      TikSlideshowPagerAdapter pages = (TikSlideshowPagerAdapter) pager.getAdapter();
      // The adapter fills asynchronously; three pages means both photos and the video are present.
      AppDriver.waitUntil("the ticker's three media", () -> pages.getCount() == 3);

      // It opens at the tapped video, and every page shows its item.
      assertEquals("Das 1:0", title(pages, pager));
      Set<String> titles = new HashSet<>();
      for (int page = 0; page < 3; page++) {
        // Jumping without animation and then idling the main looper lets the page's fragment
        // create its view before the title is read.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        titles.add(title(pages, pager));
      }
      assertEquals(new HashSet<>(Arrays.asList("Aufstellung", "Fankurve", "Das 1:0")), titles);

      // The video page plays the clip from the backend.
      pager.setCurrentItem(pages.getPositionForPictureId("v1"), false);
      shadowOf(Looper.getMainLooper()).idle();
      pages.getFragment(pager.getCurrentItem()).requireView().findViewById(R.id.slideshow_play).performClick();
      Intent video = shadowOf(gallery).getNextStartedActivity();
      assertEquals(TikVideoActivity.class.getName(), video.getComponent().getClassName());
      ArrayList<TikVideoQuality> qualities = video.getParcelableArrayListExtra(TikVideoActivity.EXTRA_KEY_VIDEO_QUALITIES);
      // The first quality's URL is exactly the one media built for "v1": server +
      // "/media/video.v1.mp4".
      assertEquals(server + "/media/video.v1.mp4", qualities.get(0).getUrl());
    } finally {
      events.get(0).remove("media");
      events.get(1).remove("media");
    }
  }

  private static Map<String, Object> media(String server, String id, String subtype, String title) {
    boolean video = "v".equals(subtype);
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("_type", "Tik::Model::Media");
    m.put("local_id", id);
    m.put("subtype", subtype);
    // A photo "p1" gets server + "/media/image.p1.jpg", and a video "v1" gets server +
    // "/media/video.v1.mp4".
    m.put("url", server + "/media/" + (video ? "video." + id + ".mp4" : "image." + id + ".jpg"));
    m.put("title", title);
    return m;
  }

  private static String title(TikSlideshowPagerAdapter pages, ViewPager pager) {
    return ((TextView) pages.getFragment(pager.getCurrentItem()).requireView().findViewById(R.id.slideshow_title)).getText().toString();
  }

  /** A view with the id that reacts to a tap. */
  private static View find(View view, int id) {
    // Views with the id but no click listener are passed over, and their children are searched
    // too, depth-first in child order; the first match wins.
    if (view.getId() == id && view.hasOnClickListeners()) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
