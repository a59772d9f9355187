/*
 * Checks that installer texts follow GameInstaller's current language and that the resource ids
 * packed into the app match the checked-in R classes. The language field is static and shared, so
 * tearDown puts it back to English after each test. The id check walks every nested class and
 * field of R by reflection, asks the packed resources for an id under the same name and type, and
 * compares.
 */
package com.solsatra.android.GAND.GloftRFHP;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest
{
    @After
    public void tearDown()
    {
        GameInstaller.mCurrentLang = GameInstaller.LANG_EN;
    }

    @Test
    public void installerTextsFollowTheLanguage()
    {
        Context context = RuntimeEnvironment.getApplication();
        // Without a language index the default string is English; getLangStringIndex turns
        // DOWNLOAD_FILES into the French string's id under LANG_FR and CANCEL into the Portuguese
        // one under LANG_PT.
        assertEquals("The game needs to download additional data. Download now?",
                context.getString(R.string.DOWNLOAD_FILES));
        GameInstaller.mCurrentLang = GameInstaller.LANG_FR;
        assertEquals("Le jeu doit télécharger des données supplémentaires. Télécharger maintenant ?",
                GLResLoader.getString(GameInstaller.getLangStringIndex(R.string.DOWNLOAD_FILES), context));
        GameInstaller.mCurrentLang = GameInstaller.LANG_PT;
        assertEquals("Cancelar", context.getString(GameInstaller.getLangStringIndex(R.string.CANCEL)));
    }

    /** Every resource that the packed file holds under a name of the checked-in R has R's id. */
    @Test
    public void packedIdsMatchTheCheckedInR() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        int found = 0;
        for (Class<?> type : R.class.getClasses())
        {
            for (Field field : type.getFields())
            {
                // getIdentifier returns 0 for a name not packed, and such a field is skipped; each
                // found id must also equal the same field in the R under the ANMP package.
                int id = context.getResources().getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName());
                if (id != 0)
                {
                    assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                    assertEquals(field.getInt(null), Class.forName("com.solsatra.android.ANMP.GloftRFHP.R$" + type.getSimpleName())
                            .getField(field.getName()).getInt(null));
                    found++;
                }
            }
        }
        // Exactly 203 names match; adding or removing a packed resource changes this count.
        assertEquals(203, found);
    }
}
