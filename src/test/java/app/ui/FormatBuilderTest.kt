/*
 * Checks OpcodeFunction and OnboardingDialogHandler, each picked by a number. Format steps run
 * against a recording adapter, and the text they record is compared. Value steps box floats and
 * narrow them to ints. Predicate steps read two marker fields of a message and one of a content
 * item.
 */
package app.ui

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class FormatBuilderTest {
    /**
     * Builds a new EventCollector and adapter for each call, so one step's directives never mix
     * with another's. The result is the text of the adapter's delegate.
     */
    private fun record(step: (Any?) -> Any?): String =
        ForwardingAdapter(EventCollector(1)).also { step(it) }.delegate.toString()

    @Test
    fun formatStepsRecordTheirDirectivesInCallOrder() {
        assertEquals("optional(Z){hours optional(){minutes optional(){trimTrailing}}}", record(OpcodeFunction(0)))
        assertEquals("optional(Z){hours ':' minutes optional(){':' trimTrailing}}", record(OpcodeFunction(6)))
        assertEquals("'z'", record(OpcodeFunction(5)))
        assertEquals("'z'", record(OnboardingDialogHandler(29)))
        assertEquals("alternatives({}){TimeFormatAction[type=DEFAULT] alternatives({','}){', '}} IntHolder[value=1] " +
            "alternatives({'-'}){' '} alternatives({process}){ZoneAction[zone=DEFAULT]} alternatives({'-'}){' '} " +
            "alternatives({ZoneReset[]}){clean} ' ' date ':' time optional(:0){':' offset} ' ' " +
            "alternatives({'UT'}{'Z'}){optional(GMT){" + Locale.getDefault().toLanguageTag() + "}}", record(OpcodeFunction(7)))
    }

    @Test
    fun valueConversionsBoxAndNarrow() {
        assertEquals(1.5f, (OpcodeFunction(25).invoke(1.5f) as BoxedValue).value, 0f)
        assertEquals(7f, (OpcodeFunction(26).invoke(7) as BoxedValue).value, 0f)
        // Narrowing cuts toward zero: 2.9 gives 2 and -2.9 gives -2, not -3.
        assertEquals(listOf(2, -2), listOf(2.9f, -2.9f).map { OpcodeFunction(27).invoke(BoxedValue(it)) })
        assertEquals(3.25f, (OpcodeFunction(28).invoke(FloatBox(3.25f)) as BoxedValue).value, 0f)
        assertEquals(4.5f, (OpcodeFunction(99).invoke(BoxedValue(4.5f)) as FloatBox).value, 0f)
    }

    @Test
    fun predicatesReadTheTemplateAndContentMarkers() {
        val message = ProtoMessage().apply { hasTemplate = 5; hasContent = 2 }
        // With template 5 and content 2, selectors 4 and 5 hold and 6 fails. Lowering both markers
        // by one flips all three results.
        assertEquals(listOf(true, true, false), listOf(4, 5, 6).map { OnboardingDialogHandler(it).invoke(message) })
        message.hasTemplate = 4
        message.hasContent = 1
        assertEquals(listOf(false, false, true), listOf(4, 5, 6).map { OnboardingDialogHandler(it).invoke(message) })
        assertEquals(true, OnboardingDialogHandler(27).invoke(ContentItem().apply { hasContent = true }))
    }
}
