package com.tickaroo.login.subscreens

/**
 * Marker for pages which can be used to start the login flow
 */
interface ILoginEntryPoint
