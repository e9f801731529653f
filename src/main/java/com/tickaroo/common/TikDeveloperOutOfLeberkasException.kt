package com.tickaroo.common

/**
 * Exceptions of this type are thrown / logged if the library is used in a wrong way (eg. wrong view lifecycle call order)
 */
class TikDeveloperOutOfLeberkasException(detailMessage: String) : Exception(detailMessage)
