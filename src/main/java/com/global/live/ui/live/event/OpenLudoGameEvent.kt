/*
 * Event carrying a non-null url and a non-null ext string.
 */
package com.global.live.ui.live.event

class OpenLudoGameEvent(var url: String, var ext: String)
