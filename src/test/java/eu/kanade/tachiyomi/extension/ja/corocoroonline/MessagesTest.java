/*
 * Round-trips the protobuf messages through kotlinx.serialization's default ProtoBuf format. It
 * checks that optional fields left null, at every level of nesting, come back as null, and that a
 * message missing a required field is refused.
 */
package eu.kanade.tachiyomi.extension.ja.corocoroonline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.protobuf.ProtoBuf;

import org.junit.jupiter.api.Test;

import unnamed.ChapterPoints;
import unnamed.CsrAuthor;
import unnamed.CsrChapter;
import unnamed.CsrTitle;
import unnamed.CsrTitleSerializer;
import unnamed.TitleDetailView;
import unnamed.TitleDetailViewSerializer;

class MessagesTest {
    @Test
    void titleDetailViewKeepsItsValuesThroughProtobuf() {
        // Tries each level's optional field: a null thumbnail, a null description, a chapter with
        // no points, and a chapter whose points hold a null point.
        TitleDetailView sent = new TitleDetailView(new CsrTitle(7, "Title", null), List.of(new CsrAuthor("A")), null,
                List.of(new CsrChapter(70, "First", null, 1700000000L), new CsrChapter(71, "Second", new ChapterPoints(null), 1L)));

        byte[] bytes = ProtoBuf.Default.encodeToByteArray(TitleDetailViewSerializer.INSTANCE, sent);
        TitleDetailView read = (TitleDetailView) ProtoBuf.Default.decodeFromByteArray(TitleDetailViewSerializer.INSTANCE, bytes);

        assertEquals(7, read.getTitle().getId());
        assertEquals("Title", read.getTitle().getName());
        assertNull(read.getTitle().getThumbnail());
        assertEquals("A", read.getAuthors().get(0).getName());
        assertNull(read.getDescription());
        assertEquals(2, read.getChapters().size());
        assertNull(read.getChapters().get(0).getPoints());
        assertEquals(1700000000L, read.getChapters().get(0).getStartEpoch());
        assertNull(read.getChapters().get(1).getPoints().getPoint());
    }

    @Test
    void protobufMessageWithoutARequiredFieldFails() {
        // Carries only the id, so another required field of CsrTitle is absent. Decoding must
        // throw MissingFieldException rather than fill in null.
        byte[] idOnly = {0x08, 0x07};
        assertThrows(MissingFieldException.class, () -> ProtoBuf.Default.decodeFromByteArray(CsrTitleSerializer.INSTANCE, idOnly));
    }
}
