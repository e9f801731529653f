/*
 * Tracks one media item of an event while the event is being edited. The media is either already
 * present, or is a new asset whose upload starts as soon as the object is built. Each instance
 * listens for "MediaUploadStatusDidChange" notifications keyed by the media's local id, stores the
 * newest upload state and tells its handler, which can render the item through toRowMediaItem.
 * delete and dispose stop listening. toModification converts the isNew, isCopy, deleted and
 * titleAndCreditUpdated flags into a create, update or delete modification, or into null when
 * nothing is to be written.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.RowMediaItemBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateMediaModification;
import com.tickaroo.sync.modification.IDeleteMediaModification;
import com.tickaroo.sync.modification.IUpdateMediaModification;

class MediaUpload implements NotificationListener {
  /**
   * Built once and shared by every instance for rendering rows in reporter mode.
   */
  private static IRenderingOptions renderingOptions = new RenderingOptionsBuilder().reporterMode().build();

  private final IRubikEnvironment environment;

  private final IGame game;

  private IMedia media;

  private boolean deleted;

  /**
   * True only for instances made by the upload constructor, until an upload state of "ftl"
   * arrives.
   */
  private boolean isNew;

  /**
   * Set only for existing media that arrived without a local id; never reset afterwards.
   */
  private boolean isCopy;

  private boolean titleAndCreditUpdated;

  interface MediaUploadChangedHandler {
    void mediaUploadChanged(MediaUpload mediaUpload);
  }

  private IMediaUploadState uploadState;

  private MediaUploadChangedHandler handler;

  /**
   * Konstruktor fuer bereits vorhandene Medien.
   * 
   * @param environment
   * @param game
   * @param media
   * @param handler
   */
  MediaUpload(IRubikEnvironment environment, IGame game, IMedia media, MediaUploadChangedHandler handler) {
    this.environment = environment;
    this.game = game;
    this.media = media;
    this.handler = handler;
    deleted = false;
    isNew = false;
    titleAndCreditUpdated = false;

    // The new id is assigned before the observer is registered, so notifications and state lookups
    // use it.
    if (media.getLocalId() == null) {
        isCopy = true;
        media.setLocalId(UniqueIdGenerator.generateGUID(environment));
    }

    environment.getGameManager().addObserver(this, "MediaUploadStatusDidChange", media.getLocalId());
    uploadState = environment.getGameManager().getMediaUploadState(media.getLocalId());


  }

  /**
   * Konstruktor fuer neue Medien (also Uploads).
   * 
   * @param environment
   * @param game
   * @param asset the asset
   * @param subtype
   * @param credit
   * @param source
   * @param handler
   */
  MediaUpload(IRubikEnvironment environment, IGame game, String asset, String subtype, String credit, String source, MediaUploadChangedHandler handler) {
    this.environment = environment;
    this.game = game;
    this.handler = handler;

    IMedia media = environment.getWriteFactory().createMedia();
    media.setLocalId(UniqueIdGenerator.generateGUID(environment));
    media.setSubtype(subtype);
    media.setAsset(asset);
    media.setNeedsUploadFromDevice("user");
    media.setCredit(credit);
    media.setSource(source);



    this.media = media;

    deleted = false;
    isNew = true;
    titleAndCreditUpdated = false;

    // wir triggern hier den Upload, falls das noch nicht geschehen ist
    environment.getGameManager().preuploadMedia(game.getLocalId(), this.media.getLocalId(), asset, subtype);

    uploadState = environment.getGameManager().getMediaUploadState(this.media.getLocalId());

    environment.getGameManager().addObserver(this, "MediaUploadStatusDidChange", this.media.getLocalId());
  }



  public IMedia getMedia() {
      return media;
  }


  String getLocalId() {
    return media.getLocalId();
  }

  public void updateTitleAndCredit(String title, String credit) {
    getMedia().setTitle(title);
    getMedia().setCredit(credit);
    // Lets toModification emit an update for existing media even when no other flag changed.
    titleAndCreditUpdated = true;
  }

  IRowMediaItem toRowMediaItem() {
    // Deleted media yields null instead of a row.
    if (!deleted) {
      return RowMediaItemBuilder.buildRowMediaItem(environment, renderingOptions, uploadState, game, media);
    } else {
      return null;
    }
  }

  void delete() {
    deleted = true;

    // Only new media has a preupload to cancel; the handler is still notified so the owner can
    // remove the row.
    if (isNew) {
      environment.getGameManager().cancelPreuploadMedia(media.getLocalId());
    }
    environment.getGameManager().removeObserver(MediaUpload.this, "MediaUploadStatusDidChange", media.getLocalId());
    fireHandler();
  }

  void dispose(boolean theCaseThatTheCamelFromSpitsFinallyReturnedToHisNativeHabitat) {
    // The preupload is cancelled only if the media is still new and not deleted (delete already
    // cancelled it) and the argument is false; the handler is dropped so no later callback reaches
    // the owner.
    if (!deleted && isNew && !theCaseThatTheCamelFromSpitsFinallyReturnedToHisNativeHabitat) {
      environment.getGameManager().cancelPreuploadMedia(media.getLocalId());
    }
    environment.getGameManager().removeObserver(MediaUpload.this, "MediaUploadStatusDidChange", media.getLocalId());
    handler = null;
  }

  @Override
  public void onNotification(Object sender, String notificationName, String objectLocalId) {
    // Notifications after delete are ignored; the sender is cast to IMediaUploadState.
    if (!deleted) {
      onMediaUploadStateLoad((IMediaUploadState) sender);
    }
  }

  public void onMediaUploadStateLoad(IMediaUploadState uploadState) {
    this.uploadState = uploadState;

    // wenn der Media gehandled wurde

    if (uploadState != null && uploadState.getState().equals("ftl")) {
        isNew = false;
        deleted = false;
    }

    fireHandler();
  }

  private void fireHandler() {
    if (handler != null) {
      handler.mediaUploadChanged(MediaUpload.this);
    }
  }

  public IBasicModification toModification(String eventLocalId) {
    // New and not deleted creates from the local asset; copy and not deleted creates from the
    // media URL; existing media is deleted if marked deleted, otherwise updated if title or credit
    // changed, otherwise null. New or copied media that was deleted yields null.
    if (isNew && !deleted) {
      ICreateMediaModification modification = environment.getWriteFactory().createCreateMediaModification();
      modification.setEventLocalId(eventLocalId);
      modification.setMediaLocalId(media.getLocalId());
      modification.setAsset(media.getAsset());
      modification.setSubtype(media.getSubtype());
      modification.setNeedsUploadFromDevice("rubik");
      modification.setCredit(media.getCredit());
      modification.setTitle(media.getTitle());
      modification.setSource(media.getSource());
      return modification;
    } else if (isCopy && !deleted) {
        ICreateMediaModification modification = environment.getWriteFactory().createCreateMediaModification();
        modification.setEventLocalId(eventLocalId);
        modification.setMediaLocalId(media.getLocalId());
        modification.setUrl(media.getUrl());
        modification.setSubtype(media.getSubtype());
        modification.setCredit(media.getCredit());
        modification.setTitle(media.getTitle());
        modification.setSource(media.getSource());
        return modification;
    } else if (!isNew && !isCopy) {
      if (deleted) {
        IDeleteMediaModification modification = environment.getWriteFactory().createDeleteMediaModification();
        modification.setEventLocalId(eventLocalId);
        modification.setMediaLocalId(media.getLocalId());
        return modification;
      } else if (titleAndCreditUpdated) {
        IUpdateMediaModification modification = environment.getWriteFactory().createUpdateMediaModification();
        modification.setEventLocalId(eventLocalId);
        modification.setMediaLocalId(media.getLocalId());
        modification.setTitle(media.getTitle());
        modification.setCredit(media.getCredit());
        return modification;
      } else {
        return null;
      }
    } else {
      return null;
    }
  }
}
