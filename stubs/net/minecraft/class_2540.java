// Stand-in for Minecraft's PacketByteBuf (class_2540): a ByteBuf that delegates to a parent; the real game is not served here.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import java.io.*;
import java.nio.*;
import java.nio.channels.*;
import java.nio.charset.*;
import java.util.UUID;

public class class_2540 extends ByteBuf {
    private final ByteBuf p;

    public class_2540(ByteBuf parent) { this.p = parent; }

    private ByteBuf w(ByteBuf r) { return r == p ? this : r; }

    static int readVarInt(ByteBuf buf) {
        int value = 0, shift = 0;
        byte b;
        do {
            b = buf.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new IllegalStateException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) { buf.writeByte((value & 0x7F) | 0x80); value >>>= 7; }
        buf.writeByte(value);
    }

    static String readString(ByteBuf buf, int maxLength) {
        int bytes = readVarInt(buf);
        // Minecraft's string decoder throws netty's DecoderException for each length check here;
        // this stub throws IllegalStateException instead, or IndexOutOfBoundsException when fewer
        // bytes remain than the prefix claims.
        if (bytes > maxLength * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + bytes + " > " + maxLength * 3 + ")");
        if (bytes < 0) throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
        if (bytes > buf.readableBytes()) throw new IndexOutOfBoundsException("Not enough bytes in buffer, expected " + bytes + ", but got " + buf.readableBytes());
        String s = buf.toString(buf.readerIndex(), bytes, StandardCharsets.UTF_8);
        buf.readerIndex(buf.readerIndex() + bytes);
        if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    static void writeString(ByteBuf buf, String s, int maxLength) {
        // Minecraft's string encoder throws netty's EncoderException for both size checks, where
        // this stub throws IllegalArgumentException.
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxLength * 3) throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength * 3 + ")");
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    public int method_10816() { return readVarInt(p); }
    public class_2540 method_10804(int value) { writeVarInt(p, value); return this; }
    public UUID method_10790() { return new UUID(p.readLong(), p.readLong()); }
    public class_2540 method_10797(UUID uuid) { p.writeLong(uuid.getMostSignificantBits()); p.writeLong(uuid.getLeastSignificantBits()); return this; }
    public String method_19772() { return readString(p, 32767); }
    public class_2540 method_10814(String s) { writeString(p, s, 32767); return this; }
    public class_2540 method_53002(int v) { p.writeInt(v); return this; }
    public class_2540 method_52974(long v) { p.writeLong(v); return this; }
    public class_2540 method_52941(float v) { p.writeFloat(v); return this; }
    public class_2540 method_52940(double v) { p.writeDouble(v); return this; }

    public ByteBuf asReadOnly() { return w(p.asReadOnly()); }
    public ByteBuf capacity(int a0) { return w(p.capacity(a0)); }
    public ByteBuf clear() { return w(p.clear()); }
    public ByteBuf copy() { return w(p.copy()); }
    public ByteBuf copy(int a0, int a1) { return w(p.copy(a0, a1)); }
    public ByteBuf discardReadBytes() { return w(p.discardReadBytes()); }
    public ByteBuf discardSomeReadBytes() { return w(p.discardSomeReadBytes()); }
    public ByteBuf duplicate() { return w(p.duplicate()); }
    public ByteBuf ensureWritable(int a0) { return w(p.ensureWritable(a0)); }
    public ByteBuf getBytes(int a0, ByteBuf a1) { return w(p.getBytes(a0, a1)); }
    public ByteBuf getBytes(int a0, ByteBuf a1, int a2) { return w(p.getBytes(a0, a1, a2)); }
    public ByteBuf getBytes(int a0, ByteBuf a1, int a2, int a3) { return w(p.getBytes(a0, a1, a2, a3)); }
    public ByteBuf getBytes(int a0, byte[] a1) { return w(p.getBytes(a0, a1)); }
    public ByteBuf getBytes(int a0, byte[] a1, int a2, int a3) { return w(p.getBytes(a0, a1, a2, a3)); }
    public ByteBuf getBytes(int a0, OutputStream a1, int a2) throws IOException { return w(p.getBytes(a0, a1, a2)); }
    public ByteBuf getBytes(int a0, ByteBuffer a1) { return w(p.getBytes(a0, a1)); }
    public ByteBuf markReaderIndex() { return w(p.markReaderIndex()); }
    public ByteBuf markWriterIndex() { return w(p.markWriterIndex()); }
    public ByteBuf order(ByteOrder a0) { return w(p.order(a0)); }
    public ByteBuf readBytes(ByteBuf a0) { return w(p.readBytes(a0)); }
    public ByteBuf readBytes(ByteBuf a0, int a1) { return w(p.readBytes(a0, a1)); }
    public ByteBuf readBytes(ByteBuf a0, int a1, int a2) { return w(p.readBytes(a0, a1, a2)); }
    public ByteBuf readBytes(byte[] a0) { return w(p.readBytes(a0)); }
    public ByteBuf readBytes(byte[] a0, int a1, int a2) { return w(p.readBytes(a0, a1, a2)); }
    public ByteBuf readBytes(int a0) { return w(p.readBytes(a0)); }
    public ByteBuf readBytes(OutputStream a0, int a1) throws IOException { return w(p.readBytes(a0, a1)); }
    public ByteBuf readBytes(ByteBuffer a0) { return w(p.readBytes(a0)); }
    public ByteBuf readRetainedSlice(int a0) { return w(p.readRetainedSlice(a0)); }
    public ByteBuf readSlice(int a0) { return w(p.readSlice(a0)); }
    public ByteBuf readerIndex(int a0) { return w(p.readerIndex(a0)); }
    public ByteBuf resetReaderIndex() { return w(p.resetReaderIndex()); }
    public ByteBuf resetWriterIndex() { return w(p.resetWriterIndex()); }
    public ByteBuf retain() { return w(p.retain()); }
    public ByteBuf retain(int a0) { return w(p.retain(a0)); }
    public ByteBuf retainedDuplicate() { return w(p.retainedDuplicate()); }
    public ByteBuf retainedSlice() { return w(p.retainedSlice()); }
    public ByteBuf retainedSlice(int a0, int a1) { return w(p.retainedSlice(a0, a1)); }
    public ByteBuf setBoolean(int a0, boolean a1) { return w(p.setBoolean(a0, a1)); }
    public ByteBuf setByte(int a0, int a1) { return w(p.setByte(a0, a1)); }
    public ByteBuf setBytes(int a0, ByteBuf a1) { return w(p.setBytes(a0, a1)); }
    public ByteBuf setBytes(int a0, ByteBuf a1, int a2) { return w(p.setBytes(a0, a1, a2)); }
    public ByteBuf setBytes(int a0, ByteBuf a1, int a2, int a3) { return w(p.setBytes(a0, a1, a2, a3)); }
    public ByteBuf setBytes(int a0, byte[] a1) { return w(p.setBytes(a0, a1)); }
    public ByteBuf setBytes(int a0, byte[] a1, int a2, int a3) { return w(p.setBytes(a0, a1, a2, a3)); }
    public ByteBuf setBytes(int a0, ByteBuffer a1) { return w(p.setBytes(a0, a1)); }
    public ByteBuf setChar(int a0, int a1) { return w(p.setChar(a0, a1)); }
    public ByteBuf setDouble(int a0, double a1) { return w(p.setDouble(a0, a1)); }
    public ByteBuf setFloat(int a0, float a1) { return w(p.setFloat(a0, a1)); }
    public ByteBuf setIndex(int a0, int a1) { return w(p.setIndex(a0, a1)); }
    public ByteBuf setInt(int a0, int a1) { return w(p.setInt(a0, a1)); }
    public ByteBuf setIntLE(int a0, int a1) { return w(p.setIntLE(a0, a1)); }
    public ByteBuf setLong(int a0, long a1) { return w(p.setLong(a0, a1)); }
    public ByteBuf setLongLE(int a0, long a1) { return w(p.setLongLE(a0, a1)); }
    public ByteBuf setMedium(int a0, int a1) { return w(p.setMedium(a0, a1)); }
    public ByteBuf setMediumLE(int a0, int a1) { return w(p.setMediumLE(a0, a1)); }
    public ByteBuf setShort(int a0, int a1) { return w(p.setShort(a0, a1)); }
    public ByteBuf setShortLE(int a0, int a1) { return w(p.setShortLE(a0, a1)); }
    public ByteBuf setZero(int a0, int a1) { return w(p.setZero(a0, a1)); }
    public ByteBuf skipBytes(int a0) { return w(p.skipBytes(a0)); }
    public ByteBuf slice() { return w(p.slice()); }
    public ByteBuf slice(int a0, int a1) { return w(p.slice(a0, a1)); }
    public ByteBuf touch() { return w(p.touch()); }
    public ByteBuf touch(Object a0) { return w(p.touch(a0)); }
    public ByteBuf unwrap() { return w(p.unwrap()); }
    public ByteBuf writeBoolean(boolean a0) { return w(p.writeBoolean(a0)); }
    public ByteBuf writeByte(int a0) { return w(p.writeByte(a0)); }
    public ByteBuf writeBytes(ByteBuf a0) { return w(p.writeBytes(a0)); }
    public ByteBuf writeBytes(ByteBuf a0, int a1) { return w(p.writeBytes(a0, a1)); }
    public ByteBuf writeBytes(ByteBuf a0, int a1, int a2) { return w(p.writeBytes(a0, a1, a2)); }
    public ByteBuf writeBytes(byte[] a0) { return w(p.writeBytes(a0)); }
    public ByteBuf writeBytes(byte[] a0, int a1, int a2) { return w(p.writeBytes(a0, a1, a2)); }
    public ByteBuf writeBytes(ByteBuffer a0) { return w(p.writeBytes(a0)); }
    public ByteBuf writeChar(int a0) { return w(p.writeChar(a0)); }
    public ByteBuf writeDouble(double a0) { return w(p.writeDouble(a0)); }
    public ByteBuf writeFloat(float a0) { return w(p.writeFloat(a0)); }
    public ByteBuf writeInt(int a0) { return w(p.writeInt(a0)); }
    public ByteBuf writeIntLE(int a0) { return w(p.writeIntLE(a0)); }
    public ByteBuf writeLong(long a0) { return w(p.writeLong(a0)); }
    public ByteBuf writeLongLE(long a0) { return w(p.writeLongLE(a0)); }
    public ByteBuf writeMedium(int a0) { return w(p.writeMedium(a0)); }
    public ByteBuf writeMediumLE(int a0) { return w(p.writeMediumLE(a0)); }
    public ByteBuf writeShort(int a0) { return w(p.writeShort(a0)); }
    public ByteBuf writeShortLE(int a0) { return w(p.writeShortLE(a0)); }
    public ByteBuf writeZero(int a0) { return w(p.writeZero(a0)); }
    public ByteBuf writerIndex(int a0) { return w(p.writerIndex(a0)); }
    public ByteBufAllocator alloc() { return p.alloc(); }
    public CharSequence getCharSequence(int a0, int a1, Charset a2) { return p.getCharSequence(a0, a1, a2); }
    public CharSequence readCharSequence(int a0, Charset a1) { return p.readCharSequence(a0, a1); }
    public String toString() { return p.toString(); }
    public String toString(int a0, int a1, Charset a2) { return p.toString(a0, a1, a2); }
    public String toString(Charset a0) { return p.toString(a0); }
    public boolean equals(Object a0) { return p.equals(a0); }
    public boolean getBoolean(int a0) { return p.getBoolean(a0); }
    public boolean hasArray() { return p.hasArray(); }
    public boolean hasMemoryAddress() { return p.hasMemoryAddress(); }
    public boolean isDirect() { return p.isDirect(); }
    public boolean isReadOnly() { return p.isReadOnly(); }
    public boolean isReadable() { return p.isReadable(); }
    public boolean isReadable(int a0) { return p.isReadable(a0); }
    public boolean isWritable() { return p.isWritable(); }
    public boolean isWritable(int a0) { return p.isWritable(a0); }
    public boolean readBoolean() { return p.readBoolean(); }
    public byte getByte(int a0) { return p.getByte(a0); }
    public byte readByte() { return p.readByte(); }
    public byte[] array() { return p.array(); }
    public char getChar(int a0) { return p.getChar(a0); }
    public char readChar() { return p.readChar(); }
    public double getDouble(int a0) { return p.getDouble(a0); }
    public double readDouble() { return p.readDouble(); }
    public float getFloat(int a0) { return p.getFloat(a0); }
    public float readFloat() { return p.readFloat(); }
    public int arrayOffset() { return p.arrayOffset(); }
    public int bytesBefore(byte a0) { return p.bytesBefore(a0); }
    public int bytesBefore(int a0, byte a1) { return p.bytesBefore(a0, a1); }
    public int bytesBefore(int a0, int a1, byte a2) { return p.bytesBefore(a0, a1, a2); }
    public int capacity() { return p.capacity(); }
    public int compareTo(ByteBuf a0) { return p.compareTo(a0); }
    public int ensureWritable(int a0, boolean a1) { return p.ensureWritable(a0, a1); }
    public int forEachByte(int a0, int a1, io.netty.util.ByteProcessor a2) { return p.forEachByte(a0, a1, a2); }
    public int forEachByte(io.netty.util.ByteProcessor a0) { return p.forEachByte(a0); }
    public int forEachByteDesc(int a0, int a1, io.netty.util.ByteProcessor a2) { return p.forEachByteDesc(a0, a1, a2); }
    public int forEachByteDesc(io.netty.util.ByteProcessor a0) { return p.forEachByteDesc(a0); }
    public int getBytes(int a0, FileChannel a1, long a2, int a3) throws IOException { return p.getBytes(a0, a1, a2, a3); }
    public int getBytes(int a0, GatheringByteChannel a1, int a2) throws IOException { return p.getBytes(a0, a1, a2); }
    public int getInt(int a0) { return p.getInt(a0); }
    public int getIntLE(int a0) { return p.getIntLE(a0); }
    public int getMedium(int a0) { return p.getMedium(a0); }
    public int getMediumLE(int a0) { return p.getMediumLE(a0); }
    public int getUnsignedMedium(int a0) { return p.getUnsignedMedium(a0); }
    public int getUnsignedMediumLE(int a0) { return p.getUnsignedMediumLE(a0); }
    public int getUnsignedShort(int a0) { return p.getUnsignedShort(a0); }
    public int getUnsignedShortLE(int a0) { return p.getUnsignedShortLE(a0); }
    public int hashCode() { return p.hashCode(); }
    public int indexOf(int a0, int a1, byte a2) { return p.indexOf(a0, a1, a2); }
    public int maxCapacity() { return p.maxCapacity(); }
    public int maxWritableBytes() { return p.maxWritableBytes(); }
    public int nioBufferCount() { return p.nioBufferCount(); }
    public int readBytes(FileChannel a0, long a1, int a2) throws IOException { return p.readBytes(a0, a1, a2); }
    public int readBytes(GatheringByteChannel a0, int a1) throws IOException { return p.readBytes(a0, a1); }
    public int readInt() { return p.readInt(); }
    public int readIntLE() { return p.readIntLE(); }
    public int readMedium() { return p.readMedium(); }
    public int readMediumLE() { return p.readMediumLE(); }
    public int readUnsignedMedium() { return p.readUnsignedMedium(); }
    public int readUnsignedMediumLE() { return p.readUnsignedMediumLE(); }
    public int readUnsignedShort() { return p.readUnsignedShort(); }
    public int readUnsignedShortLE() { return p.readUnsignedShortLE(); }
    public int readableBytes() { return p.readableBytes(); }
    public int readerIndex() { return p.readerIndex(); }
    public int setBytes(int a0, InputStream a1, int a2) throws IOException { return p.setBytes(a0, a1, a2); }
    public int setBytes(int a0, FileChannel a1, long a2, int a3) throws IOException { return p.setBytes(a0, a1, a2, a3); }
    public int setBytes(int a0, ScatteringByteChannel a1, int a2) throws IOException { return p.setBytes(a0, a1, a2); }
    public int setCharSequence(int a0, CharSequence a1, Charset a2) { return p.setCharSequence(a0, a1, a2); }
    public int writableBytes() { return p.writableBytes(); }
    public int writeBytes(InputStream a0, int a1) throws IOException { return p.writeBytes(a0, a1); }
    public int writeBytes(FileChannel a0, long a1, int a2) throws IOException { return p.writeBytes(a0, a1, a2); }
    public int writeBytes(ScatteringByteChannel a0, int a1) throws IOException { return p.writeBytes(a0, a1); }
    public int writeCharSequence(CharSequence a0, Charset a1) { return p.writeCharSequence(a0, a1); }
    public int writerIndex() { return p.writerIndex(); }
    public ByteBuffer internalNioBuffer(int a0, int a1) { return p.internalNioBuffer(a0, a1); }
    public ByteBuffer nioBuffer() { return p.nioBuffer(); }
    public ByteBuffer nioBuffer(int a0, int a1) { return p.nioBuffer(a0, a1); }
    public ByteBuffer[] nioBuffers() { return p.nioBuffers(); }
    public ByteBuffer[] nioBuffers(int a0, int a1) { return p.nioBuffers(a0, a1); }
    public ByteOrder order() { return p.order(); }
    public long getLong(int a0) { return p.getLong(a0); }
    public long getLongLE(int a0) { return p.getLongLE(a0); }
    public long getUnsignedInt(int a0) { return p.getUnsignedInt(a0); }
    public long getUnsignedIntLE(int a0) { return p.getUnsignedIntLE(a0); }
    public long memoryAddress() { return p.memoryAddress(); }
    public long readLong() { return p.readLong(); }
    public long readLongLE() { return p.readLongLE(); }
    public long readUnsignedInt() { return p.readUnsignedInt(); }
    public long readUnsignedIntLE() { return p.readUnsignedIntLE(); }
    public short getShort(int a0) { return p.getShort(a0); }
    public short getShortLE(int a0) { return p.getShortLE(a0); }
    public short getUnsignedByte(int a0) { return p.getUnsignedByte(a0); }
    public short readShort() { return p.readShort(); }
    public short readShortLE() { return p.readShortLE(); }
    public short readUnsignedByte() { return p.readUnsignedByte(); }
    public int refCnt() { return p.refCnt(); }
    public boolean release() { return p.release(); }
    public boolean release(int a0) { return p.release(a0); }
}
