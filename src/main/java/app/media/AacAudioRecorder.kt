/*
 * start spawns one worker thread that owns an AudioRecord and an AAC MediaCodec encoder for its
 * whole life. stop only clears the volatile flag; the worker leaves its loop on its next pass and
 * releases both. Each pass reads one buffer of PCM and queues it into the encoder when an input
 * buffer is free, then drains every ready output buffer to the callback. The callback runs on the
 * worker thread and never receives codec configuration buffers.
 */
package app.media

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaRecorder

/**
 * Records the microphone (mono, 16 kHz) on a thread of its own and encodes it to AAC; each encoded
 * chunk goes to the audio data callback until stop() is called.
 */
class AacAudioRecorder {

    private var audioDataCallback: ((ByteArray) -> Unit)? = null

    /**
     * Volatile so the worker thread sees a stop() made from another thread.
     */
    @Volatile
    private var recording = false

    fun setAudioDataCallback(callback: (ByteArray) -> Unit) {
        audioDataCallback = callback
    }

    fun start() {
        // A start while the flag is still set is ignored.
        if (recording) return
        recording = true
        Thread { record() }.start()
    }

    fun stop() {
        recording = false
    }

    @SuppressLint("MissingPermission")
    private fun record() {
        // The minimum buffer size for 16 kHz mono 16-bit input. The recorder's own buffer is twice
        // that, while each read fills pcm, which is the minimum size.
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val recorder = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2)
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, 1).apply {
            setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE)
        }
        val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        encoder.start()
        recorder.startRecording()
        val pcm = ByteArray(bufferSize)
        val info = MediaCodec.BufferInfo()
        try {
            while (recording) {
                val read = recorder.read(pcm, 0, pcm.size)
                val inIndex = encoder.dequeueInputBuffer(TIMEOUT_US)
                if (read > 0 && inIndex >= 0) {
                    val input = encoder.getInputBuffer(inIndex)!!
                    input.clear()
                    // A read larger than the codec's input buffer is cut to fit, and the rest of
                    // that read is dropped.
                    val size = minOf(read, input.remaining())
                    input.put(pcm, 0, size)
                    // The presentation time is the clock in microseconds when the buffer is
                    // queued, not a count of samples.
                    encoder.queueInputBuffer(inIndex, 0, size, System.nanoTime() / 1000, 0)
                }
                // A timeout of 0 polls without waiting, so the loop drains all ready output and
                // goes straight back to reading.
                var outIndex = encoder.dequeueOutputBuffer(info, 0)
                while (outIndex >= 0) {
                    val chunk = ByteArray(info.size)
                    encoder.getOutputBuffer(outIndex)!!.apply { position(info.offset); get(chunk) }
                    encoder.releaseOutputBuffer(outIndex, false)
                    // Buffers flagged as codec config hold the decoder setup rather than audio, so
                    // they are skipped.
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) audioDataCallback?.invoke(chunk)
                    outIndex = encoder.dequeueOutputBuffer(info, 0)
                }
            }
        } finally {
            recorder.stop()
            recorder.release()
            encoder.stop()
            encoder.release()
        }
    }

    private companion object {
        const val SAMPLE_RATE = 16000
        const val BIT_RATE = 32000
        const val TIMEOUT_US = 10_000L
    }
}
