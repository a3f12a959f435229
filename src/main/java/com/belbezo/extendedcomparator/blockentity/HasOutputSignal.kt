/*
 * Lets callers read and set a stored output signal on any implementing block entity without
 * knowing its concrete type.
 */
package com.belbezo.extendedcomparator.blockentity

interface HasOutputSignal {
    var outputSignal: Int
}
