package com.tickaroo.sync.upstream;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

/**
 * Base of the sources a game is fed from; callers only tell the subtypes apart.
 */
@JsType
public interface IAbstractUpstream extends IWriteModel {

}
