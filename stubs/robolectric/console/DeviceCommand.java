/*
 * Part of the console stand-in (see Console): "device <kind> <args>" hands the line on to the
 * command of that kind, e.g. "device usb attach" runs console.UsbDeviceCommand with "attach".
 */
package console;

public class DeviceCommand implements Console.Command {
    @Override
    public String run(String args) throws Exception {
        int space = args.indexOf(' ');
        String kind = space < 0 ? args : args.substring(0, space);
        Console.Command command = Console.find(kind + "Device");
        if (command == null) {
            return "error unknown device " + kind;
        }
        return command.run(space < 0 ? "" : args.substring(space + 1).trim());
    }
}
