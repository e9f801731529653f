/*
 * Wraps one screen in an observable that emits it once, mapped through the given merge function;
 * no merging runs until something subscribes.
 */
package com.tickaroo.rubik.mvp;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;

import rx.Observable;

public class TikScreenUtils
{

   public static Observable<TikScreenModel> getScreenObservable(TikScreenToScreenModelMergeFunc screenMergeFunc, IScreen screenToMerge)
   {
      return Observable.just(screenToMerge).map(screenMergeFunc);
   }

}
