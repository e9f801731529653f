/*
 * Supplies a ViewPager with one slideshow fragment per screen item, building each fragment from
 * the item's slideshow row plus the adapter's profile mode, fan mode and tracking info. Fragments
 * handed out by getItem are recorded in a list and in a position-keyed map until destroyItem drops
 * them. That lets callers reach live pages and lets notifyDataSetChanged push new rows into them.
 * Until setItems is called the count is zero, so the pager asks for no pages.
 */
package com.tickaroo.slideshow;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.ui.model.screen.TikScreenItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TikSlideshowPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Null until setItems runs; getCount treats null as empty, and getItem and notifyDataSetChanged
   * index into it by pager position.
   */
  private List<TikScreenItem> items;

  /**
   * Fragments created by getItem and not yet destroyed; getActiveFragments returns this list
   * itself.
   */
  private List<TikSlideshowFragment> activeFragments = new ArrayList<>();
  /**
   * The same live fragments keyed by pager position, used by getFragment and by the row refresh in
   * notifyDataSetChanged.
   */
  private HashMap<Integer, TikSlideshowFragment> fragmentReferenceMap = new HashMap<>();


  private boolean isProfileMode = false;
  private boolean isFanMode;
  private String trackInfo;

  public TikSlideshowPagerAdapter(FragmentManager fm, boolean fanMode) {
    super(fm);
    isFanMode = fanMode;
  }

  /**
   * Read when fragments are built and again in notifyDataSetChanged, so a change reaches existing
   * pages on the next refresh.
   */
  public void setProfileMode(boolean profileMode) {
    this.isProfileMode = profileMode;
  }

  /**
   * Only fragments created after this call get the new value; live ones keep what they were given.
   */
  public void setTrackInfo(String trackInfo) {
    this.trackInfo = trackInfo;
  }

  @Override
  public Fragment getItem(int position) {

    // Items whose row is not a slideshow row get no fragment; null is returned for them.
    if (items.get(position).getRow() instanceof ISlideshowRow) {
      TikSlideshowFragment f = new TikSlideshowFragmentBuilder(
              isProfileMode,
              isFanMode,
              (ISlideshowRow) items.get(position).getRow()).build();

      f.setTrackInfo(trackInfo);
      // Both records are undone in destroyItem when the pager discards this page.
      activeFragments.add(f);
      fragmentReferenceMap.put(position, f);
      return f;
    } else {
      return null;
    }

  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  public void setItems(List<TikScreenItem> items) {
    this.items = items;
  }

  /**
   * Scans items in order and returns the index of the first slideshow row whose id equals id; with
   * rows A, B, C and the id of C it returns 2. A null list, a null id or no match also returns 0,
   * the same as a match on the first item.
   */
  public int getPositionForPictureId(String id) {
    if (items != null && id != null) {
      int position = 0;
      for (TikScreenItem item : items) {
        if (item.getRow() instanceof ISlideshowRow && item.getRow().get_id().equals(id)) {
          return position;
        }
        position++;
      }

    }

    return 0;
  }

  @Override
  public void notifyDataSetChanged() {

    // Live fragments are updated with their position's new row instead of being recreated; live
    // positions no longer in the list are skipped.
    for (Map.Entry<Integer, TikSlideshowFragment> entry : fragmentReferenceMap.entrySet()) {
        // Positions past the end of a shortened list are left as they are, e.g. a fragment at
        // position 4 when the new list has 3 items.
        if (items == null || entry.getKey() >= items.size()) {
          continue;
        }

        //noinspection ConstantConditions
        entry.getValue().setSlideshowItem((ISlideshowRow) items.get(entry.getKey()).getRow(), true, isProfileMode);

    }

    // getItemPosition is not overridden, so the base PagerAdapter reports each page as unchanged
    // and the refreshed fragments are kept rather than recreated.
    super.notifyDataSetChanged();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removed before the superclass saves and detaches the fragment, so lookups stop returning it.
    activeFragments.remove(object);
    fragmentReferenceMap.remove(position);
    super.destroyItem(container, position, object);
  }

  /**
   * @return Get currently active Fragments
   */
  public List<TikSlideshowFragment> getActiveFragments() {
    return activeFragments;
  }


  /**
   * Returns null for a position with no live fragment.
   */
  public TikSlideshowFragment getFragment(int position) {
    return fragmentReferenceMap.get(position);
  }
}
