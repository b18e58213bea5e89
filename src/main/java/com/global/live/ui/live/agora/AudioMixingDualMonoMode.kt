package com.global.live.ui.live.agora

/** Which channel of a two-channel music track the room plays: as it is, left, right or both mixed. */
enum class AudioMixingDualMonoMode {
    AUDIO_MIXING_DUAL_MONO_AUTO,
    AUDIO_MIXING_DUAL_MONO_L,
    AUDIO_MIXING_DUAL_MONO_R,
    AUDIO_MIXING_DUAL_MONO_MIX,
}
