package com.teldano.w.calculator5

import com.teldano.w.ChannelBus

sealed class CalcEvent : ChannelBus.Events() {
    /** Opens FgtRoot's history panel for pad type t (0 standard, 1 scientific, 2 fraction). */
    class ShowHistory(val t: Int) : CalcEvent()
}
