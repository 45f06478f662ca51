/*
 * Lets a port expose the heat states of the HbMachine controllers it serves and receive heat
 * notifications. Each entry pairs a HeatInfo with its machine so that changes can be written back.
 */
package fi.selmenex.mc.deafission.api;

import fi.selmenex.mc.deafission.common.data.machine.hb.HbMachine;

import java.util.List;

public interface IBatteryHeatPort {

    List<HeatAndController> getHeat();

    void notifyHeat();

    class HeatAndController {

        public HeatInfo info;
        private final HbMachine _machine;

        public HeatAndController(HeatInfo info, HbMachine machine) {
            this.info = info;
            _machine = machine;
        }

        /**
         * Only info's energy is written back, so assign the changed HeatInfo to info before
         * calling this.
         */
        public void update() {
            _machine.setHeatEnergy(info.energy());
        }
    }
}
