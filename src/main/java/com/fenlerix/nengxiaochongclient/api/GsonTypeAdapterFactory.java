/*
 * Wraps every adapter that a Gson instance resolves through this factory so that reading never
 * throws: a failed read skips the rest of the current JSON value and yields null, which leaves a
 * mismatched field unset instead of failing the whole response. Writing passes straight through to
 * the wrapped adapter.
 */
package com.fenlerix.nengxiaochongclient.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory when it resolves, so the wrapper gets the adapter
        // Gson would otherwise use and does not wrap itself again.
        final TypeAdapter<T> adapter = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            public T read(JsonReader reader) throws IOException {
                //忽略一些返回参数不匹配
                try {
                    // Catching Throwable turns any failure, errors included, into null; the reader
                    // may already be part-way through the value when this happens.
                    return adapter.read(reader);
                } catch (Throwable e) {
                    // 跳过无法解析的内容并返回 null
                    consumeAll(reader);
                    return null;
                }
            }

            // Consumes the one value at the reader's position, recursing into arrays and objects;
            // it does nothing when hasNext() is false, that is, at the end of an enclosing array,
            // object or document.
            private void consumeAll(JsonReader reader) throws IOException {
                if (reader.hasNext()) {
                    JsonToken token = reader.peek();
                    if (token == JsonToken.STRING) {
                        reader.nextString();
                    } else if (token == JsonToken.BEGIN_ARRAY) {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            consumeAll(reader);
                        }
                        reader.endArray();
                    } else if (token == JsonToken.BEGIN_OBJECT) {
                        reader.beginObject();
                        // Each iteration lands on a NAME token, whose branch reads the name and
                        // then its value, so one pass consumes one member.
                        while (reader.hasNext()) {
                            consumeAll(reader);
                        }
                        reader.endObject();
                    } else if (token == JsonToken.END_ARRAY) {
                        reader.endArray();
                    } else if (token == JsonToken.END_OBJECT) {
                        reader.endObject();
                    } else if (token == JsonToken.NUMBER) {
                        // nextString accepts a number token, so numbers of any size are consumed
                        // without conversion.
                        reader.nextString();
                    } else if (token == JsonToken.BOOLEAN) {
                        reader.nextBoolean();
                    } else if (token == JsonToken.NAME) {
                        reader.nextName();
                        consumeAll(reader);
                    } else if (token == JsonToken.NULL) {
                        reader.nextNull();
                    }
                }
            }
        };
    }
}
