/*
 * Serializable holder for an array of SerializableMediaItem values.
 */
package com.tickaroo.ui.model.media

import java.io.Serializable

class SerializableMedia(var mediaItems: Array<SerializableMediaItem>) : Serializable
