/*
 * A plain mutable holder that EventChooseFormProvider fills and hands to its submit handler; flags
 * that are not set stay false and references stay null.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.sync.IEvent;

/**
 * What a video clip is attached to: the event, the game event describing its type (null for an
 * event without type), whether it is an existing event of the game, and whether the choice was
 * skipped.
 */
public class EventChooseFormResult {

	public IEvent event;

	public IGameEvent gameEvent;

	public boolean isRecentEvent;

	public boolean skipped;
}
