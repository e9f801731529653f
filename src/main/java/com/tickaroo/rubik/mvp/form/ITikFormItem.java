package com.tickaroo.rubik.mvp.form;

/**
 * Interface to mark classes as related to form items
 */
public interface ITikFormItem
{

   /**
    * Callback to notify implementing classes about the destruction of the edit view (with form )
    */
   void onDestroyView();
}
