/*
 * Has no fields or members, so only its type carries any meaning.
 */
package com.alvanix.csdj.event_models

class SkipToNextVideoEvent
