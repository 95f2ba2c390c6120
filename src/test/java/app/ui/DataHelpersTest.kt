/*
 * Unit tests for small helpers reached through SelectorFunction and TaskDispatcher, where each
 * test picks the behaviour with the constructor argument. They cover packing float and int pairs
 * into longs and back, request paths, message formatting, a stream helper that skips a cancelled
 * push, parsing a suggestion reply and JSON handling of a list wrapper. pair turns any FloatPair
 * result into a list, so each conversion is compared with one assertEquals.
 */
package app.ui

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class DataHelpersTest {
    private fun pair(value: Any?) = (value as FloatPair).let { listOf(it.x, it.y) }

    @Test
    fun valueConversionsPackAndUnpackBothHalves() {
        // The long holds x in its high 32 bits and y in its low 32 bits as float bit patterns:
        // 0x3F800000 is 1f and 0x40000000 is 2f.
        assertEquals(listOf(1f, 2f), pair(SelectorFunction(0).invoke(PackedFloatsA(0x3F80000040000000L))))
        val packed = SelectorFunction(3).invoke(FloatPair(1f, -1f)) as PackedFloatsB
        // 1f and -1f give 0x3F800000 and 0xBF800000, which differ only in the sign bit.
        assertEquals(0x3F800000BF800000L, packed.value)
        assertEquals(listOf(1f, -1f), pair(SelectorFunction(2).invoke(packed)))
        assertEquals(listOf(0.5f, 3f), pair(SelectorFunction(4).invoke(SelectorFunction(5).invoke(FloatPair(0.5f, 3f)))))
        val ints = SelectorFunction(7).invoke(FloatPair(3.6f, -2.4f)) as PackedIntsA
        // Coordinates are rounded, not truncated: 3.6 becomes 4 in the high half and -2.4 becomes
        // -2, stored as 0xFFFFFFFE in two's complement; unpacking gives 4f and -2f.
        assertEquals(0x00000004FFFFFFFEL, ints.value)
        assertEquals(listOf(4f, -2f), pair(SelectorFunction(6).invoke(ints)))
        // Negative coordinates are clamped to 0.
        assertEquals(listOf(0f, 6f), pair(SelectorFunction(8).invoke(SelectorFunction(9).invoke(FloatPair(-3f, 5.6f)))))
        val quad = SelectorFunction(11).invoke(SelectorFunction(10).invoke(FloatQuad(1f, 2f, 3f, 4f))) as FloatQuad
        assertEquals(listOf(1f, 2f, 3f, 4f), listOf(quad.x, quad.y, quad.z, quad.w))
        assertEquals(2.5f, SelectorFunction(12).invoke(BoxedValue(2.5f)))
    }

    @Test
    fun requestBuildersPostToTheirPath() {
        val data = RequestBundle().also { TaskDispatcher(3).invoke(it) }
        val refresh = RequestBundle().also { TaskDispatcher(4).invoke(it) }
        assertEquals(listOf("POST", "data", "POST", "refresh-session"),
            listOf(data.method, data.pathSegments.single(), refresh.method, refresh.pathSegments.single()))
    }

    @Test
    fun smallHelpersFormatProvideAndFail() {
        // A null argument is formatted into the message as the text "null" rather than failing.
        assertEquals("duplicate block ids in flow: null", TaskDispatcher(8).invoke(null))
        val bag = StateBag()
        // With no value under ServiceKeys.key the helper gives null; once a pair is stored it
        // gives a ScreenProvider built from both halves.
        assertNull(TaskDispatcher(13).invoke(bag))
        bag.values[ServiceKeys.key] = kotlin.Pair("a", 2)
        val provider = TaskDispatcher(13).invoke(bag) as ScreenProvider
        assertEquals(listOf("a", 2), listOf(provider.first, provider.second))
        // The callback-owner variant throws IllegalStateException with the given text as its
        // message.
        assertEquals("boom", assertThrows(IllegalStateException::class.java) { TaskDispatcher(object : CallbackOwner {}).invoke("boom") }.message)
    }

    @Test
    fun parseErrorShowsThePositionAndTheExpectedToken() {
        val message = ExpectedTokenMessage(TokenSpec("GMT"), "UTC+GMX", 4, 2)
        // The index 3 from Indexed becomes the position, and the message quotes the expected token
        // GMT against the GMX read from the input.
        assertEquals("position 3: 'Expected GMT but got GMX'", TaskDispatcher(14).invoke(Indexed(3, message)))
    }

    @Test
    fun cancelledPushSkipsItsBytesResetsTheStreamAndForgetsIt() {
        val out = ByteArrayOutputStream()
        val store = TokenStore(FrameWriter(out)).apply { pending += listOf(3, 5) }
        val data = TokenIndex(ByteBuffer.allocate(10))
        // Pushes 3 and 5 are pending; cancelling 5 moves the buffer position to 4, writes its
        // frames to the stream and leaves only 3 pending.
        ExpectedTokenMessage(store, 5, data, 4, true).get()
        assertEquals(4, data.data.position())
        assertArrayEquals(byteArrayOf(0, 0, 4, 3, 0, 0, 0, 0, 5, 0, 0, 0, 9), out.toByteArray())
        assertEquals(setOf(3), store.pending)
    }

    @Test
    fun suggestionsAreTheStringsOfTheSecondArray() {
        // The reply is an array of the query, the suggestion strings and a further array; only the
        // second element is returned.
        val reply = Json.parseToJsonElement("""["wea",["weather","weather radar"],[]]""")
        assertEquals(listOf("weather", "weather radar"), SelectorFunction(17).invoke(reply))
        // Neither an object nor an array whose second element is a string is accepted, and both
        // fail with IllegalArgumentException.
        for (bad in listOf("""{"q":1}""", """["wea","weather"]"""))
            assertThrows(IllegalArgumentException::class.java) { SelectorFunction(17).invoke(Json.parseToJsonElement(bad)) }
    }

    @Test
    fun listWrapperRoundTripsAsAPlainJsonList() {
        val list = SerializableList(listOf("a", "b"))
        val text = Json.encodeToString(SerializableListSerializer.INSTANCE, list)
        // The wrapper is written as a bare JSON array, with no field for the list itself, and
        // reads back equal.
        assertEquals("""["a","b"]""", text)
        assertEquals(list, Json.decodeFromString(SerializableListSerializer.INSTANCE, text))
    }

    @Test
    fun widgetDumpFailsForLackOfASerializer() {
        val widget = WidgetRecord(1, "p", "c", 0, 0, 2, "l", null, null, 50, 100, 5)
        val error = assertThrows(SerializationException::class.java) { SelectorFunction(28).invoke(widget) }
        // Only the first line is compared, since the library's message goes on with further lines.
        assertEquals("Serializer for class 'Any' is not found.", error.message!!.lines().first())
    }
}
