package com.tickaroo.rubik.i18n;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface whose texts are provided per locale.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface I18nInterface {

  /**
   * The set of locales to be translated. The default is "en".
   */
  String[] locales() default "en";

  /**
   * The set of scopes to be kept. The default is none.
   */
  String[] scopes() default {};

}
