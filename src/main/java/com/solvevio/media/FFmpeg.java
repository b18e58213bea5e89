package com.solvevio.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.solvevio.media.tools.FFmpegLogger;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Audio conversion: a 16-bit PCM WAV file to an AAC (ADTS) file, encoded with the platform's AAC
 * encoder. Failures go to the logger and leave no output file behind.
 */
public final class FFmpeg {
    private static final String TAG = "FFmpeg";
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    private static volatile FFmpegLogger sLogger;

    private FFmpeg() {
    }

    public static void setLogger(FFmpegLogger logger) {
        sLogger = logger;
    }

    public static void wavToAac(String wavPath, String aacPath) {
        try {
            encode(wavPath, aacPath);
        } catch (Exception e) {
            new java.io.File(aacPath).delete();
            FFmpegLogger logger = sLogger;
            if (logger != null) logger.log(TAG, e);
        }
    }

    private static void encode(String wavPath, String aacPath) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(wavPath)));
             OutputStream out = new FileOutputStream(aacPath)) {
            int[] format = readWavHeader(in);
            int channels = format[0];
            int sampleRate = format[1];
            MediaFormat mediaFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
            mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channels);
            MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            try {
                codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                codec.start();
                pump(codec, in, out, sampleRate, channels);
                codec.stop();
            } finally {
                codec.release();
            }
        }
    }

    private static void pump(MediaCodec codec, InputStream in, OutputStream out, int sampleRate, int channels) throws IOException {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        byte[] chunk = new byte[4096];
        long presentationUs = 0;
        boolean inputDone = false;
        while (true) {
            if (!inputDone) {
                int inIndex = codec.dequeueInputBuffer(10000);
                if (inIndex >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(inIndex);
                    int read = in.read(chunk, 0, Math.min(chunk.length, buffer.remaining()));
                    if (read <= 0) {
                        codec.queueInputBuffer(inIndex, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        buffer.put(chunk, 0, read);
                        codec.queueInputBuffer(inIndex, 0, read, presentationUs, 0);
                        presentationUs += 1000000L * (read / (2 * channels)) / sampleRate;
                    }
                }
            }
            int outIndex = codec.dequeueOutputBuffer(info, 10000);
            if (outIndex >= 0) {
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    ByteBuffer encoded = codec.getOutputBuffer(outIndex);
                    byte[] frame = new byte[info.size];
                    encoded.position(info.offset);
                    encoded.get(frame);
                    out.write(adtsHeader(frame.length + 7, sampleRate, channels));
                    out.write(frame);
                }
                codec.releaseOutputBuffer(outIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            }
        }
    }

    /** Channels and sample rate from a PCM WAV header; the stream is left at the sample data. */
    private static int[] readWavHeader(DataInputStream in) throws IOException {
        byte[] riff = new byte[12];
        in.readFully(riff);
        if (riff[0] != 'R' || riff[1] != 'I' || riff[2] != 'F' || riff[3] != 'F') throw new IOException("not a WAV file");
        int channels = 0;
        int sampleRate = 0;
        byte[] header = new byte[8];
        while (true) {
            in.readFully(header);
            String id = new String(header, 0, 4, "US-ASCII");
            int size = ByteBuffer.wrap(header, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (id.equals("fmt ")) {
                byte[] fmt = new byte[size];
                in.readFully(fmt);
                ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                if (b.getShort(0) != 1 || b.getShort(14) != 16) throw new IOException("not 16-bit PCM");
                channels = b.getShort(2);
                sampleRate = b.getInt(4);
            } else if (id.equals("data")) {
                if (channels == 0) throw new IOException("no fmt chunk");
                return new int[]{channels, sampleRate};
            } else {
                in.skipBytes(size);
            }
        }
    }

    private static byte[] adtsHeader(int length, int sampleRate, int channels) {
        int freqIndex = 4;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) freqIndex = i;
        }
        int profile = 2; // AAC LC
        return new byte[]{
                (byte) 0xFF,
                (byte) 0xF1,
                (byte) (((profile - 1) << 6) + (freqIndex << 2) + (channels >> 2)),
                (byte) (((channels & 3) << 6) + (length >> 11)),
                (byte) ((length & 0x7FF) >> 3),
                (byte) (((length & 7) << 5) + 0x1F),
                (byte) 0xFC};
    }
}
