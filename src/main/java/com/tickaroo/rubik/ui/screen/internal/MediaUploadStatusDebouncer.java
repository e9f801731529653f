/*
 * Watches media upload status change notifications and turns them into ticker screen updates for
 * the affected events. Notifications add event ids to a pending set and poke a Debounce object,
 * and run() is the Runnable that Debounce receives. run() builds one shared
 * TickerShowScreenBuilder, lets an EventUpdateingScreenUpdateBuilder fill it per pending id
 * through the ITickerShowScreenUpdateHelper callbacks, and pushes each result to the master
 * screen. start() is called by the constructor, and stop() unregisters the observer and disposes
 * the Debounce.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.NotificationListener;

import java.util.HashSet;
import java.util.Set;

public class MediaUploadStatusDebouncer implements Runnable, ITickerShowScreenUpdateHelper, NotificationListener {

   private final IRubikEnvironment environment;
   private final IRubikSportstypeManager sportstypeManager;
   private final IRenderingOptions renderingOptions;
   private final ITickerWriteMasterScreen masterScreen;

   /**
    * Non-null only while run() is executing, and getScreenBuilder() dereferences it, so that
    * callback must not be used outside a run() pass.
    */
   private TickerShowScreenBuilder currentTickerShowScreenBuilder = null;

   /**
    * Ids collected since the last run(); being a set, repeated notifications for the same event
    * produce a single update.
    */
   private final Set<String> eventsToUpdate;

   private Debounce debounce;

   public MediaUploadStatusDebouncer(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions,
      ITickerWriteMasterScreen masterScreen) {
      this.environment = environment;
      this.sportstypeManager = sportstypeManager;
      this.renderingOptions = renderingOptions;
      this.masterScreen = masterScreen;
      this.eventsToUpdate = new HashSet<>();

      start();
   }

   @Override
   public void run() {
      // One builder is created per pass and reused for every id, so each id's update is built on
      // top of the previous ones in the same pass.
      currentTickerShowScreenBuilder = new TickerShowScreenBuilder(environment, sportstypeManager, renderingOptions, getUpdatedGame(),
         masterScreen.getShowScreenBuilderState());
      for (String id : eventsToUpdate) {
         EventUpdateingScreenUpdateBuilder builder = new EventUpdateingScreenUpdateBuilder(id);
         builder.buildScreenUpdate(this);
         // One presenter update is pushed per pending id, each built from the shared builder's
         // current state.
         masterScreen.withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(currentTickerShowScreenBuilder.build()));
      }
      currentTickerShowScreenBuilder = null;
      // Cleared only after the loop so that the next notifications start a fresh batch.
      eventsToUpdate.clear();
   }

   @Override
   public IGame getUpdatedGame() {
      return masterScreen.getGame();
   }

   /**
    * Both the updated and the original game are the master screen's current game, so builders see
    * no difference between the two.
    */
   @Override
   public IGame getOriginalGame() {
      return masterScreen.getGame();
   }

   @Override
   public TickerShowScreenBuilder getScreenBuilder() {
      currentTickerShowScreenBuilder.setEventFilter(masterScreen.getEventFilter());
      return currentTickerShowScreenBuilder;
   }

   @Override
   public void onNotification(Object sender, String notificationName, String data) {
      // The sender is cast to IMediaUploadState unchecked, and notifications without an event id
      // are ignored.
      IMediaUploadState state = (IMediaUploadState) sender;
      String eventId = state.getEventId();
      if (eventId != null) {
         eventsToUpdate.add(eventId);
         // After stop() the debounce is null, so nothing triggers a run.
         if (debounce != null) {
            debounce.run();
         }
      }
   }

   public void start() {
      environment.getGameManager().addObserver(this, "MediaUploadStatusDidChange", null);
      // The Debounce is given this object as its Runnable, together with 0.25 and false.
      debounce = new Debounce(environment, 0.25D, false, this);
   }

   public void stop() {

      environment.getGameManager().removeObserver(this, "MediaUploadStatusDidChange", null);
      debounce.dispose();
      debounce = null;

   }

}
