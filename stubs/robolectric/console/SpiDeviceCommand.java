/*
 * Part of the console stand-in (see Console): "device spi add" puts a T=1' card
 * (ru.ralvitor.spi.SpiCard) on the bus of the `spi` service. The SPI transport lists the bus only
 * when it starts (there is no hot-plug), so the app then goes to the background and back; the
 * answer comes once the card's reader is up.
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import ru.ralvitor.spi.SpiCard;
import ru.ralvitor.spi.SpiService;

public class SpiDeviceCommand implements Console.Command {
    @Override
    public String run(String args) throws Exception {
        if (!args.equals("add")) {
            return "error usage: device spi add";
        }
        SpiCard card = new SpiCard(254);
        String name = SpiService.register(RuntimeEnvironment.getApplication()).add(card);
        AndroidHost.backgroundAndBack();
        // The reader reads the card's CIP and is added in one task on the main thread.
        long deadline = System.currentTimeMillis() + 5000;
        while (!card.cipSent()) {
            if (System.currentTimeMillis() > deadline) {
                return "error spi " + name + " was not read";
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return "spi added " + name;
    }
}
