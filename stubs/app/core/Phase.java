// Stand-in for an unidentified SDK enum whose switch map app.core.SwitchMapHolder holds (nine
// constants; their names are not known).
package app.core;

public enum Phase {
    PHASE_0, PHASE_1, PHASE_2, PHASE_3, PHASE_4, PHASE_5, PHASE_6, PHASE_7, PHASE_8
}
