/*
 * Copies a serializable object by writing it with Java serialization into an in-memory byte array
 * and reading a new object graph back from those bytes.
 */
package com.fenlerix.nengxiaochongclient.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 深拷贝：通过序列化复制整个对象图，拷贝与原对象不共享任何可变字段
 */
public class DeepCopyUtil {

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(T source) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(source);
            }
            // The bytes are read only after the output stream is closed, which flushes everything
            // written.
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // A field that is not serializable fails with NotSerializableException, an
            // IOException, and reaches the caller as this unchecked exception with the cause kept.
            throw new IllegalStateException("deepCopy failed", e);
        }
    }
}
