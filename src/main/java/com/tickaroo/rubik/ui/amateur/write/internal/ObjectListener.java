/*
 * Callback for receiving either a loaded write model or an error message.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.tickaroo.sync.IWriteModel;

public interface ObjectListener<O extends IWriteModel> {
  void onObjectLoad(O model);
  void onError(String message);
}
