/*
 * Serializable holder of two mutable strings, subtype and asset, both empty by default.
 */
package com.tickaroo.common.model

import java.io.Serializable

class IMediaWrapper : Serializable {
    var subtype = ""
    var asset = ""
}
