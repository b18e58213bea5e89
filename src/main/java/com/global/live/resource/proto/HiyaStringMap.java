package com.global.live.resource.proto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class HiyaStringMap extends
        GeneratedMessageLite<HiyaStringMap, HiyaStringMap.Builder> implements
        HiyaStringMapOrBuilder {
    private HiyaStringMap() {
    }

    public static final int ENTRIES_FIELD_NUMBER = 1;
    private static final HiyaStringMap DEFAULT_INSTANCE;
    private static volatile Parser<HiyaStringMap> PARSER;

    private MapFieldLite<String, String> entries_ = MapFieldLite.emptyMapField();

    private static final class EntriesDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "",
                WireFormat.FieldType.STRING, "");
    }

    private MapFieldLite<String, String> internalGetEntries() {
        return entries_;
    }

    private MapFieldLite<String, String> internalGetMutableEntries() {
        if (!entries_.isMutable()) {
            entries_ = entries_.mutableCopy();
        }
        return entries_;
    }

    @Override
    public int getEntriesCount() {
        return internalGetEntries().size();
    }

    @Override
    public boolean containsEntries(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetEntries().containsKey(key);
    }

    @Deprecated
    @Override
    @NonNull
    public Map<String, String> getEntries() {
        return getEntriesMap();
    }

    @Override
    @NonNull
    public Map<String, String> getEntriesMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetEntries());
    }

    @Override
    @Nullable
    public String getEntriesOrDefault(String key,
                                     String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map =
                internalGetEntries();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    @NonNull
    public String getEntriesOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map =
                internalGetEntries();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    @NonNull
    private Map<String, String>
    getMutableEntriesMap() {
        return internalGetMutableEntries();
    }

    @NonNull
    public static HiyaStringMap parseFrom(
            @NonNull ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @NonNull
    public static HiyaStringMap parseFrom(
            @NonNull ByteBuffer data,
            @NonNull ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @NonNull
    public static HiyaStringMap parseFrom(
            @NonNull ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @NonNull
    public static HiyaStringMap parseFrom(
            @NonNull ByteString data,
            @NonNull ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @NonNull
    public static HiyaStringMap parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @NonNull
    public static HiyaStringMap parseFrom(
            byte[] data,
            @NonNull ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @NonNull
    public static HiyaStringMap parseFrom(@NonNull InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @NonNull
    public static HiyaStringMap parseFrom(
            @NonNull InputStream input,
            @NonNull ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Nullable
    public static HiyaStringMap parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    @Nullable
    public static HiyaStringMap parseDelimitedFrom(
            InputStream input,
            @NonNull ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @NonNull
    public static HiyaStringMap parseFrom(
            @NonNull CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @NonNull
    public static HiyaStringMap parseFrom(
            @NonNull CodedInputStream input,
            @NonNull ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @NonNull
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @NonNull
    public static Builder newBuilder(HiyaStringMap prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    HiyaStringMap, Builder> implements
            HiyaStringMapOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getEntriesCount() {
            return instance.getEntriesMap().size();
        }

        @Override
        public boolean containsEntries(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return instance.getEntriesMap().containsKey(key);
        }

        public Builder clearEntries() {
            copyOnWrite();
            instance.getMutableEntriesMap().clear();
            return this;
        }

        public Builder removeEntries(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.getMutableEntriesMap().remove(key);
            
            return this;
        }

        @Deprecated
        @Override
        @NonNull
        public Map<String, String> getEntries() {
            return getEntriesMap();
        }

        @Override
        @NonNull
        public Map<String, String> getEntriesMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getEntriesMap());
        }

        @Override
        @Nullable
        public String getEntriesOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = instance.getEntriesMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        @NonNull
        public String getEntriesOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = instance.getEntriesMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putEntries(
                String key,
                String value) {
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.getMutableEntriesMap().put(key, value);
            return this;
        }

        public Builder putAllEntries(
                Map<String, String> values) {
            copyOnWrite();
            instance.getMutableEntriesMap().putAll(values);
            return this;
        }
    }

    @Nullable
    @Override
    protected final Object dynamicMethod(
            @NonNull MethodToInvoke method,
            @Nullable Object arg0, @Nullable Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HiyaStringMap();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "entries_",
                        EntriesDefaultEntryHolder.defaultEntry,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HiyaStringMap> parser = PARSER;
                if (parser == null) {
                    synchronized (HiyaStringMap.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    @NonNull
    public static HiyaStringMap getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HiyaStringMap> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        HiyaStringMap defaultInstance = new HiyaStringMap();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HiyaStringMap.class, defaultInstance);
    }

}
