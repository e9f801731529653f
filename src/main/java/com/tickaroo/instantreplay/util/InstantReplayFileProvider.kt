/*
 * Reuses FileProvider unchanged under its own class to share files by content URI.
 */
package com.tickaroo.instantreplay.util

import androidx.core.content.FileProvider

class InstantReplayFileProvider : FileProvider()
